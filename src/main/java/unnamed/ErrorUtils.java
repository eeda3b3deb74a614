/*
 * Reports errors that callers cannot otherwise handle, to the log.
 */
package unnamed;

import android.util.Log;

public final class ErrorUtils {
    public static void report(Throwable error) {
        Log.e("ErrorUtils", "Unexpected error", error);
    }
}
