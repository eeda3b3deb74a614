/*
 * Time limits of running works: for each work spec, the runnable posted on scheduler.handler and
 * the worker it stops. The maps change only under lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class TimerScheduler {
    public static final String TAG = Logger4.makeLogTag("WorkTimer");

    public final Object lock = new Object();
    public final Map<WorkSpec, TimerRunnable> runnables = new HashMap<>();
    public final Map<WorkSpec, WorkerWrapper> workers = new HashMap<>();
    public final Scheduler scheduler = new Scheduler();

    /** Removes the timer of the work spec, if any, before it fires. */
    public void cancel(WorkSpec workSpec) {
        synchronized (lock) {
            TimerRunnable runnable = runnables.remove(workSpec);
            workers.remove(workSpec);
            if (runnable != null) {
                scheduler.handler.removeCallbacks(runnable);
            }
        }
    }

    /** Posts the timers on the main looper. */
    public static final class Scheduler {
        public final Handler handler = new Handler(Looper.getMainLooper());
    }
}
