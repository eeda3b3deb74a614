/*
 * Writes progress rows into the WorkProgress table, replacing the earlier row of the same work.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.impl.WorkDatabase;

import org.json.JSONObject;

public final class InsertAdapter {
    private final WorkDatabase db;

    public InsertAdapter(WorkDatabase db) {
        this.db = db;
    }

    public void insert(ProgressRecord record) {
        ContentValues values = new ContentValues();
        values.put("work_spec_id", record.workSpecId);
        values.put("progress", new JSONObject(record.progress.values).toString());
        db.getWritableDatabase().insertWithOnConflict("WorkProgress", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
