/*
 * Dispatcher that runs its tasks on the given executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher extends TaskDispatcher {
    private final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
    }
}
