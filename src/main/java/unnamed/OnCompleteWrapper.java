/*
 * A completion listener queued on a Job together with the executor it is called on.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class OnCompleteWrapper {
    private final Executor executor;
    private final Task listener;

    public OnCompleteWrapper(Executor executor, Task listener) {
        this.executor = executor;
        this.listener = listener;
    }

    // Called by the job once it is complete.
    void onComplete(Job job) {
        executor.execute(() -> listener.onEvent(job));
    }
}
