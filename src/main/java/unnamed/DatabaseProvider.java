/*
 * Gives the event database, opened through its helper.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseProvider {
    private final EventStoreHelper helper;

    public DatabaseProvider(EventStoreHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }
}
