/*
 * A registered activity-result callback.
 */
package unnamed;

/**
 * Wraps one ResultCallback, which is set at construction and never changed.
 */
public final class CallbackEntry {
    public final ResultCallback callback;

    public CallbackEntry(ResultCallback callback) {
        this.callback = callback;
    }
}
