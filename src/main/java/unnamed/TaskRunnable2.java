package unnamed;

/**
 * Wraps a Runnable as a TimedTask that keeps the delay and pending flag given to the constructor;
 * run simply calls the wrapped runnable.
 */
public final class TaskRunnable2 extends TimedTask {
    public final Runnable runnable;

    public TaskRunnable2(Runnable runnable, long delayMillis, boolean pending) {
        super(delayMillis, pending);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }

    @Override
    public final String toString() {
        // Produces text such as "Task[Worker@<hex>, 500, Non-blocking]", where the hex part comes
        // from Preconditions.hexAddress and the last part reflects pending.
        StringBuilder sb = new StringBuilder("Task[");
        Runnable runnable = this.runnable;
        sb.append(runnable.getClass().getSimpleName());
        sb.append('@');
        sb.append(Preconditions.hexAddress(runnable));
        sb.append(", ");
        sb.append(this.delayMillis);
        sb.append(", ");
        sb.append(this.pending ? "Blocking" : "Non-blocking");
        sb.append(']');
        return sb.toString();
    }
}
