/*
 * Receives events forwarded by EventForwarder.
 */
package unnamed;

public interface DispatchTarget {
    void handle(Event2 event, int code);
}
