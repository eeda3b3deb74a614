/*
 * Node of a singly linked list whose next link is swapped through Unsafe at NEXT_OFFSET. A node
 * links to itself until it is added, and caches its removal marker at REMOVED_REF_OFFSET.
 */
package unnamed;

public abstract class LinkedNode {
    public static final long NEXT_OFFSET = UnsafeAccess.offsetOf(LinkedNode.class, "next");
    public static final long REMOVED_REF_OFFSET = UnsafeAccess.offsetOf(LinkedNode.class, "removedRef");

    private volatile Object next = this;
    private volatile RemovedRef removedRef;

    public final Object getNext() {
        return next;
    }

    /**
     * Called on the node that follows a node just marked removed. Nodes keep no link back to the
     * node before them, so the marked node stays in the chain and walkers skip it by its marker;
     * there is nothing more to unlink here.
     */
    public final void helpRemove() {
    }
}
