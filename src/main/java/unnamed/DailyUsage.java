/*
 * Daily-usage markers in the preferences store: the key of the count of kept days and the day
 * stamp ("yyyy-MM-dd", UTC) of a time.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DailyUsage {
    public static final PrefKey COUNT_KEY = new PrefKey("daily-count");

    private DailyUsage() {
    }

    public static String formatDay(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
