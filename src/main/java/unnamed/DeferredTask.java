/*
 * Runs a notifier on the listener of a ListenerHolder; posted to the holder's looper.
 */
package unnamed;

public final class DeferredTask implements Runnable {
    private final ListenerHolder holder;
    private final ListenerNotifier notifier;

    public DeferredTask(ListenerHolder holder, ListenerNotifier notifier, byte kind, boolean flag) {
        this.holder = holder;
        this.notifier = notifier;
    }

    @Override
    public void run() {
        if (holder.listenerHolder instanceof ListenerKey key) {
            notifier.notifyListener(key.listener);
        }
    }
}
