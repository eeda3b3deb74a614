/*
 * Future that completes when a task is cancelled; each listener runs on its executor then.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class CancellationFuture extends CompletableFuture<Void> {

    public void addListener(Runnable listener, Executor executor) {
        whenCompleteAsync((value, failure) -> listener.run(), executor);
    }
}
