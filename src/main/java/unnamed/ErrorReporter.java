/*
 * Reports a value the WorkManager type converters could not convert, as an error log line.
 */
package unnamed;

public final class ErrorReporter {
    private static final String TAG = Logger4.makeLogTag("TypeConverters");

    public static void report(String message) {
        Logger4.getInstance().error(TAG, message);
    }
}
