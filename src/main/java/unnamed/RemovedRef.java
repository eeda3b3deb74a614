/*
 * Marks a node as removed when stored in the next link of the node before it; ref is the node
 * that followed.
 */
package unnamed;

public final class RemovedRef {
    private final LinkedNode ref;

    public RemovedRef(LinkedNode ref) {
        this.ref = ref;
    }
}
