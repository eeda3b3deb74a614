/*
 * Receives events; onEvent and addListener are the same call under two names, so an implementer
 * defines one of them.
 */
package unnamed;

public interface Listener {
    default void onEvent(Event event) {
        addListener(event);
    }

    default void addListener(Event event) {
        onEvent(event);
    }
}
