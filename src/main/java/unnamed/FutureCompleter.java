/*
 * The future a resolver completes. Cancelling it completes cancellationFuture, so listeners added
 * there learn of the cancellation.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class FutureCompleter extends CompletableFuture<Object> {
    public final CancellationFuture cancellationFuture = new CancellationFuture();

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        cancellationFuture.complete(null);
        return super.cancel(mayInterruptIfRunning);
    }
}
