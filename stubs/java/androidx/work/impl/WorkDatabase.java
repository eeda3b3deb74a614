/*
 * Stands in for androidx.work.impl.WorkDatabase: WorkManager's SQLite database of work specs and
 * work progress, under the short names the callers use: b() checks it is not used from the main
 * thread, c() begins a transaction, p() marks it successful, k() ends it, t() is the progress DAO
 * and u() the work spec DAO.
 */
package androidx.work.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

import unnamed.ProgressDao;
import unnamed.WorkSpec;

public abstract class WorkDatabase extends SQLiteOpenHelper {

    protected WorkDatabase(Context context, String name, int version) {
        super(context, name, null, version);
    }

    public void b() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("The work database is not used from the main thread");
        }
    }

    public void c() {
        getWritableDatabase().beginTransaction();
    }

    public void p() {
        getWritableDatabase().setTransactionSuccessful();
    }

    public void k() {
        getWritableDatabase().endTransaction();
    }

    public abstract ProgressDao t();

    public abstract WorkSpecDao u();

    /** Reads work specs from the WorkSpec table. */
    public static final class WorkSpecDao {
        private final WorkDatabase db;

        public WorkSpecDao(WorkDatabase db) {
            this.db = db;
        }

        /** The spec with this id, or null when there is none. */
        public WorkSpec getWorkSpec(String id) {
            try (Cursor cursor = db.getReadableDatabase().rawQuery(
                    "SELECT worker_class_name, state FROM WorkSpec WHERE id = ?", new String[] {id})) {
                if (!cursor.moveToFirst()) {
                    return null;
                }
                WorkSpec spec = new WorkSpec(id, cursor.getString(0));
                spec.state = cursor.getInt(1);
                return spec;
            }
        }
    }
}
