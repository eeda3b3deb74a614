/*
 * Holds an f80 and an IllegalStates together as one immutable pair, fixed at construction.
 */
package unnamed;

public final class CallbackPair {
    public final f80 first;
    public final IllegalStates second;

    public CallbackPair(f80 first, IllegalStates second) {
        this.first = first;
        this.second = second;
    }
}
