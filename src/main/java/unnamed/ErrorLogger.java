/*
 * Logs a failure that is handled where it happened.
 */
package unnamed;

import android.util.Log;

public final class ErrorLogger {

    public static void logError(Throwable error) {
        Log.e("ErrorLogger", "Error", error);
    }
}
