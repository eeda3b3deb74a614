/*
 * Receives events with an int code.
 */
package unnamed;

public interface EventListener {
    void dispatch(Event2 event, int code);
}
