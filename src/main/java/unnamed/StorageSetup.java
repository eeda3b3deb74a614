/*
 * Schedules the set-up of storage for a new store. No storage service exists here, so nothing is
 * scheduled.
 */
package unnamed;

import android.content.Context;

public final class StorageSetup {

    public static void schedule(Context context, CacheCallback callback, Object task) {
    }
}
