/*
 * The context and the two clocks an upload backend is created with.
 */
package unnamed;

import android.content.Context;

public final class ContextBundle {
    private final Context context;
    private final ClockSource wallClock;
    private final TimeSource monotonicClock;

    public ContextBundle(Context context, ClockSource wallClock, TimeSource monotonicClock, byte kind) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
