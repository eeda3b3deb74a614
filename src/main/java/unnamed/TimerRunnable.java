/*
 * Fires when a work's time limit is up: if its timer is still registered, the worker is stopped
 * (WorkConstraintRunnable mode 0) on its task executor.
 */
package unnamed;

public final class TimerRunnable implements Runnable {
    private final TimerScheduler timers;
    private final WorkSpec workSpec;

    public TimerRunnable(TimerScheduler timers, WorkSpec workSpec) {
        this.timers = timers;
        this.workSpec = workSpec;
    }

    @Override
    public void run() {
        WorkerWrapper worker;
        synchronized (timers.lock) {
            if (timers.runnables.remove(workSpec) == null) {
                return;
            }
            worker = timers.workers.remove(workSpec);
        }
        if (worker != null) {
            worker.taskExecutor.execute(new WorkConstraintRunnable(worker, (byte) 0));
        }
    }
}
