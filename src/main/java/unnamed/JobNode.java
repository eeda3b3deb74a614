/*
 * Represents one completion handler installed in a job's state, either as the whole state when it
 * is the only handler or as an entry in a linked handler list. As an incomplete state it always
 * reports active and has no handler list of its own. Disposal reads the job's state in a loop and
 * picks a path from it: reset the job to the empty active state when this node is that state,
 * unlink this node from the list when the state holds one, or stop otherwise. Both paths use
 * compare-and-swap, so they can race with other threads changing the same state.
 */
package unnamed;

import sun.misc.Unsafe;

/**
 * Handler node that is kept in the state of the job it belongs to.
 */
public abstract class JobNode extends LinkedNode implements Disposable, IncompleteState {
    /**
     * Owning job. It must be set before dispose or toString run, because getJob throws while it is
     * null.
     */
    public JobImpl job;

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final HandlerList getHandlerList() {
        return null;
    }

    @Override
    public final void dispose() {
        JobImpl job = getJob();
        // The loop repeats only after a compare-and-swap on the job state lost to a concurrent
        // change. A different handler node as the state ends the loop with nothing changed.
        while (true) {
            Object state = job.getState();
            if (!(state instanceof JobNode)) {
                // the state holds a list of handlers: unlink this node from it
                if (state instanceof IncompleteState && ((IncompleteState) state).getHandlerList() != null) {
                    while (true) {
                        Object next = getNext();
                        // A removal marker as next means this node was already unlinked, so there
                        // is nothing left to do.
                        if (next instanceof RemovedRef) {
                            return;
                        }
                        if (next == this) {
                            return;
                        }
                        LinkedNode nextNode = (LinkedNode) next;
                        Unsafe unsafe = UnsafeHolder.UNSAFE;
                        long removedOffset = LinkedNode.REMOVED_REF_OFFSET;
                        // reuse the removal marker cached on the next node, or create it
                        RemovedRef removed = (RemovedRef) unsafe.getObjectVolatile(nextNode, removedOffset);
                        if (removed == null) {
                            removed = new RemovedRef(nextNode);
                            unsafe.putObjectVolatile(nextNode, removedOffset, removed);
                        }
                        Unsafe casUnsafe;
                        long nextOffset;
                        // Swapping next for the marker deletes this node logically, and helpRemove
                        // on the following node then finishes the unlinking. If next changed in
                        // the meantime, the outer loop reads it again.
                        do {
                            casUnsafe = UnsafeHolder.UNSAFE;
                            nextOffset = LinkedNode.NEXT_OFFSET;
                            if (casUnsafe.compareAndSwapObject(this, nextOffset, next, removed)) {
                                nextNode.helpRemove();
                                return;
                            }
                        } while (casUnsafe.getObjectVolatile(this, nextOffset) == next);
                    }
                }
                return;
            }
            if (state != this) {
                break;
            }
            // this node is the whole state: reset the job to the empty active state
            EmptyState empty = JobStates.EMPTY_ACTIVE;
            Unsafe unsafe;
            long stateOffset;
            // The swap is retried only while the job state is still this node. Any other value
            // sends control back to the top so the new state is classified again.
            do {
                unsafe = UnsafeHolder.UNSAFE;
                stateOffset = JobImpl.STATE_OFFSET;
                if (unsafe.compareAndSwapObject(job, stateOffset, state, empty)) {
                    return;
                }
            } while (unsafe.getObjectVolatile(job, stateOffset) == state);
        }
    }

    public final JobImpl getJob() {
        JobImpl job = this.job;
        // The throw after the helper means no null is ever returned, even if the helper returns
        // normally.
        if (job == null) {
            TaskUtils.throwUninitialized("job");
            throw null;
        }
        return job;
    }

    public abstract void onCancelled(Throwable cause);

    public boolean isCancellable() {
        return true;
    }

    @Override
    public final String toString() {
        // Prints the simple class name and the hex identity of the node and of the job, for
        // example Foo@1a2b[job@3c4d]. It calls getJob, so it throws while job is unset.
        return getClass().getSimpleName() + '@' + Preconditions.hexAddress(this) + "[job@" + Preconditions.hexAddress(getJob()) + ']';
    }
}
