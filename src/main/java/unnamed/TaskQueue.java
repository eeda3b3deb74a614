/*
 * A scheduler base that keeps a lazily created deque of queued tasks run one at a time on the
 * calling thread. It also tracks a combined usage count in pendingCount. Each acquire must be
 * matched by a release with the same flag, and shutdown fires once the count drops to zero after
 * an unflagged acquire.
 */
package unnamed;

public abstract class TaskQueue extends Scheduler {
    public long pendingCount;
    public boolean closeRequested;

    public static final int INITIAL_STATE = 0;
    public TaskDeque queue;

    public abstract long getDeadlineNanos();

    public abstract void shutdown();

    /**
     * The deque is created on first use, so runNext treats a null queue as empty.
     */
    public final void enqueue(QueuedTask task) {
        TaskDeque concurrentQueue = this.queue;
        if (concurrentQueue == null) {
            concurrentQueue = new TaskDeque();
            this.queue = concurrentQueue;
        }
        concurrentQueue.addLast(task);
    }

    /**
     * Returns false when nothing is queued; otherwise it runs the oldest task synchronously before
     * returning true.
     */
    public final boolean runNext() {
        Object obj;
        TaskDeque concurrentQueue = this.queue;
        if (concurrentQueue == null) {
            return false;
        }
        if (concurrentQueue.isEmpty()) {
            obj = null;
        } else {
            obj = concurrentQueue.removeFirst();
        }
        QueuedTask task = (QueuedTask) obj;
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }

    public final void acquire(boolean unconfined) {
        // A true flag adds 2^32 (4294967296) and a false flag adds 1, so the two kinds share one
        // long counter in separate bit ranges.
        pendingCount += unconfined ? 4294967296L : 1L;
        if (!unconfined) {
            closeRequested = true;
        }
    }

    public final void release(boolean unconfined) {
        long released;
        if (unconfined) {
            released = 4294967296L;
        } else {
            released = 1L;
        }
        pendingCount -= released;
        // Shutdown needs both an exhausted count and an earlier unflagged acquire.
        if (pendingCount <= 0 && closeRequested) {
            shutdown();
        }
    }
}
