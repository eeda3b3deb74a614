/*
 * Clock giving the time since boot in milliseconds, which only moves forward.
 */
package unnamed;

import android.os.SystemClock;

public final class TimeSource extends ClockSource {
    public TimeSource(byte kind) {
        super(kind);
    }

    @Override
    public long now() {
        return SystemClock.elapsedRealtime();
    }
}
