/*
 * Holds an f80 and a yz together as one immutable pair, fixed at construction.
 */
package unnamed;

public final class CallbackPair {
    public final f80 first;
    public final yz second;

    public CallbackPair(f80 first, yz second) {
        this.first = first;
        this.second = second;
    }
}
