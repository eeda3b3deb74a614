/*
 * Executor that runs tasks on the main thread (WorkerPool.EXECUTOR).
 */
package unnamed;

import android.os.Looper;

public final class MainThreadExecutor extends HandlerExecutor {
    MainThreadExecutor() {
        super(Looper.getMainLooper());
    }
}
