/*
 * Creates threads named with a prefix and a per-factory counter that starts at 1, giving
 * "WM.task-1" when useWmPrefix is true and "androidx.work-1" otherwise.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkThreadFactory implements ThreadFactory {

    public final boolean useWmPrefix;
    public final AtomicInteger threadCount;

    public WorkThreadFactory(boolean useWmPrefix) {
        this.useWmPrefix = useWmPrefix;
        threadCount = new AtomicInteger(0);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Fails with NullPointerException on a null runnable before any thread is built.
        runnable.getClass();
        return new Thread(runnable, new StringBuilder(useWmPrefix ? "WM.task-" : "androidx.work-").append(threadCount.incrementAndGet()).toString());
    }
}
