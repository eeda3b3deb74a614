/*
 * Runs a block and completes the completer with its result or its failure, unless the cancelled
 * flag is already set.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ResolveRunnable implements Runnable {
    private final AtomicBoolean cancelled;
    private final FutureCompleter completer;
    private final Block block;

    public ResolveRunnable(AtomicBoolean cancelled, FutureCompleter completer, Block block, byte kind) {
        this.cancelled = cancelled;
        this.completer = completer;
        this.block = block;
    }

    @Override
    public void run() {
        if (cancelled.get()) {
            return;
        }
        try {
            completer.complete(block.call());
        } catch (Throwable failure) {
            completer.completeExceptionally(failure);
        }
    }
}
