/*
 * Executor that runs tasks on the main thread (WorkerPool.EXECUTOR).
 */
package unnamed;

import android.os.Looper;

public final class ExecutorRef extends HandlerExecutor {
    ExecutorRef() {
        super(Looper.getMainLooper());
    }
}
