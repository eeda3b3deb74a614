/*
 * Event applied to each listener; the same thing as ListenerEvent, under another method name.
 */
package unnamed;

public interface FlaggedEvent extends ListenerEvent {
    void applyResult(Object listener);

    @Override
    default void sendTo(Object listener) {
        applyResult(listener);
    }
}
