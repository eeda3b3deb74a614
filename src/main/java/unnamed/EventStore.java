/*
 * The event store: its database, its clock, counts of dropped events, and execute, which runs a
 * Task inside one database transaction and gives its value.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class EventStore extends DatabaseProvider {
    public final ClockSource clock;

    public EventStore(EventStoreHelper helper, ClockSource clock) {
        super(helper);
        this.clock = clock;
    }

    public SQLiteDatabase getDb() {
        return getDatabase();
    }

    // If the task throws, the transaction is rolled back.
    public Object execute(Task task) {
        SQLiteDatabase db = getDb();
        db.beginTransaction();
        try {
            Object result = task.run();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    // Adds count to the dropped events of the log source for the reason.
    public void recordDropped(long count, DropReason reason, String logSource) {
        SQLiteDatabase db = getDb();
        String[] key = {logSource, Integer.toString(reason.ordinal())};
        db.beginTransaction();
        try {
            boolean exists;
            Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key);
            try {
                exists = cursor.getCount() > 0;
            } finally {
                cursor.close();
            }
            if (exists) {
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                        new Object[]{count, logSource, reason.ordinal()});
            } else {
                ContentValues values = new ContentValues();
                values.put("log_source", logSource);
                values.put("reason", reason.ordinal());
                values.put("events_dropped_count", count);
                db.insert("log_event_dropped", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // The ids as an SQL list, e.g. (1,2,3); each id must be a number.
    public static String toIdList(Iterable ids) {
        StringBuilder builder = new StringBuilder("(");
        for (Object id : ids) {
            if (builder.length() > 1) {
                builder.append(',');
            }
            builder.append(Long.parseLong(String.valueOf(id)));
        }
        return builder.append(')').toString();
    }
}
