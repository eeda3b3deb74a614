/*
 * Creates WorkManager's partial wake locks, tagged "WorkManager: " plus the given tag.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public final class WakeLocks {

    public static PowerManager.WakeLock newWakeLock(Context context, String tag) {
        PowerManager power = context.getSystemService(PowerManager.class);
        return power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WorkManager: " + tag);
    }
}
