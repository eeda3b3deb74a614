/*
 * Stands in for androidx.work.Worker: the base class of a piece of background work.
 * SystemAlarmService creates a subclass through its (Context, WorkSpec) constructor, where the
 * WorkSpec (unnamed.WorkSpec) is the run's parameters: the work id, Worker class, interval and
 * flex. It then calls doWork off the main thread.
 */
package androidx.work;

import android.content.Context;

import unnamed.ForegroundDetails;
import unnamed.WorkSpec;

public abstract class Worker {
    private final Context context;

    public Worker(Context context, WorkSpec params) {
        this.context = context;
    }

    public final Context getApplicationContext() {
        return context.getApplicationContext();
    }

    /** Does the work on a background thread and tells how it went. */
    public abstract Result doWork();

    /** Only expedited work runs in the foreground, and such a worker must override this. */
    public ForegroundDetails getForegroundInfo() {
        throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for getForegroundInfo()");
    }

    /** Outcome of doWork; the app's workers only succeed. */
    public enum Result {
        SUCCESS;

        public static Result success() {
            return SUCCESS;
        }
    }
}
