/*
 * Shared executors: EXECUTOR runs task listeners on the main thread.
 */
package unnamed;

public final class WorkerPool {
    public static final MainThreadExecutor EXECUTOR = new MainThreadExecutor();
}
