/*
 * Event that is handed, one at a time, to each listener.
 */
package unnamed;

public interface ListenerEvent {
    void sendTo(Object listener);
}
