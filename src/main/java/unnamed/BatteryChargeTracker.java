/*
 * Abstract base holding only a log tag made from BatteryChrgTracker.
 */
package unnamed;

public abstract class BatteryChargeTracker {
    public static final String TAG = Logger4.makeLogTag("BatteryChrgTracker");
}
