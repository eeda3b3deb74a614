/*
 * Executor whose behavior is chosen by mode: 0 hands each task to the executor looked up through
 * AppContainer on every call, and any mode except 0 and 1 runs it on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ModeExecutor implements Executor {
    public final byte mode;

    public ModeExecutor(byte mode) {
        this.mode = mode;
    }

    private final void discard(Runnable runnable) {
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        if (this.mode == 0) {
            Executor executor = AppContainer.getInstance().delegate.executor;
            executor.execute(runnable);
        } else if (this.mode != 1) {
            runnable.run();
        }
        // Mode 1 drops the task.
    }
}
