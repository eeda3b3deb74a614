/*
 * Holds a value made elsewhere (the event store).
 */
package unnamed;

public final class StoreRef {
    public Object value;
}
