/*
 * Logging entry points. getInstance() is the WorkManager logger (Logger4). handler is a Handler on
 * the main looper. logger, when set, turns on log(): it writes the event (and detail, if any) to
 * logger and hands the same line to the given sink.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class Logger3 {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static volatile Logger4 logger;

    public static Logger4 getInstance() {
        return Logger4.getInstance();
    }

    public static void log(ActionInvoker sink, String event, String detail) {
        String line = detail.isEmpty() ? event : event + ": " + detail;
        logger.debug("Logger3", line);
        sink.invoke(line);
    }
}
