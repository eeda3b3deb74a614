/*
 * Stand-in for GeckoView's org.mozilla.gecko.GeckoAppShell: holds the application context that
 * GeckoRuntime.create hands it, and logs a failed GPU process launch.
 */
package org.mozilla.gecko;

import android.content.Context;
import android.util.Log;

public final class GeckoAppShell {
    private static Context applicationContext;

    private GeckoAppShell() {}

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context;
    }

    public static void logGpuProcessLaunchFailure(String message) {
        Log.w("GeckoAppShell", "GPU process launch failed: " + message);
    }
}
