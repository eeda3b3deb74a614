/*
 * Access to the work progress table of a work database.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class ProgressDao {
    public final WorkDatabase db;
    public final InsertAdapter insertAdapter;

    public ProgressDao(WorkDatabase db) {
        this.db = db;
        this.insertAdapter = new InsertAdapter(db);
    }
}
