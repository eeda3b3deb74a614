/*
 * Declares a timer that exposes its state and time in milliseconds and accepts listeners,
 * optionally with a Handler.
 */
package unnamed;

import android.os.Handler;

public interface HandlerTimer {
    public static final TimerFactory defaultFactory = new TimerFactory();

    TimerState getCurrentState();

    void register(Handler handler, TimerListener listener);

    void addListener(TimerListener listener);

    long getTimeMs();
}
