/*
 * State of one alarm-started work while its constraints are checked and it runs (see
 * WorkConstraintRunnable): state 0 waiting, 1 started, 2 stopped.
 */
package unnamed;

import android.content.Context;

public final class WorkerWrapper {
    public static final String TAG = Logger4.makeLogTag("DelayMetCommandHandler");

    public final Context context;
    public final IntentLauncher launcher;
    public final int startId;
    public final WorkSpec workSpec;
    public final WorkerHandle startToken;
    public final TaskExecutor taskExecutor;
    public int state;

    public WorkerWrapper(Context context, IntentLauncher launcher, int startId, WorkSpec workSpec, TaskExecutor taskExecutor) {
        this.context = context;
        this.launcher = launcher;
        this.startId = startId;
        this.workSpec = workSpec;
        this.startToken = new WorkerHandle(workSpec);
        this.taskExecutor = taskExecutor;
    }

    /** Drops the work's timer once the work will not run. */
    public void cleanUp() {
        launcher.timers.cancel(workSpec);
    }
}
