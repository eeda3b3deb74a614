/*
 * App updates while the main screen is in front: refresh drops the update notification (the
 * in-app dialog offers the update; with force the same version may be offered again), check asks
 * the core for an update check at most once a day.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import dev.syrovo.MainActivity;
import dev.syrovo.Native;

public final class UpdateHelper {
    private UpdateHelper() {
    }

    public static void refresh(MainActivity activity, boolean force) {
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        if (manager != null) manager.cancel("update", 1);
        if (force) activity.offeredUpdateVersion = "";
    }

    public static void check(MainActivity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("amanat", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        if (now - prefs.getLong("update_checked", 0L) < DateUtils.DAY_IN_MILLIS) return;
        prefs.edit().putLong("update_checked", now).apply();
        Native.send("{\"type\":\"update_check\"}");
    }
}
