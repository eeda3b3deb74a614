/*
 * Stands in for androidx.work.impl.WorkDatabase_Impl: the work database in the file
 * androidx.work.workdb, with a WorkSpec table (id, state, Worker class) and a WorkProgress table
 * (work spec id, progress as JSON).
 */
package androidx.work.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import unnamed.ProgressDao;

public final class WorkDatabase_Impl extends WorkDatabase {
    private final ProgressDao progressDao = new ProgressDao(this);
    private final WorkSpecDao workSpecDao = new WorkSpecDao(this);

    public WorkDatabase_Impl(Context context) {
        super(context, "androidx.work.workdb", 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE WorkSpec (id TEXT PRIMARY KEY NOT NULL, state INTEGER NOT NULL, worker_class_name TEXT)");
        db.execSQL("CREATE TABLE WorkProgress (work_spec_id TEXT PRIMARY KEY NOT NULL, progress TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is only version 1.
    }

    @Override
    public ProgressDao t() {
        return progressDao;
    }

    @Override
    public WorkSpecDao u() {
        return workSpecDao;
    }
}
