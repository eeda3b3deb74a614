/*
 * Walks the owner's list backwards by swapping each direction onto the wrapped iterator: next and
 * hasNext use the delegate's previous side, while previous and hasPrevious use its forward side.
 * lastMoved records whether the last call returned an element, so remove and set act only on that
 * element.
 */
package unnamed;

import java.util.ListIterator;

public final class ReverseListIterator implements ListIterator {
    public final ListIterator delegate;
    public final ReversedListView owner;
    public boolean lastMoved;

    public ReverseListIterator(ReversedListView owner, ListIterator delegate) {
        this.delegate = delegate;
        this.owner = owner;
    }

    @Override
    public final void add(Object element) {
        ListIterator listIterator = this.delegate;
        listIterator.add(element);
        // Stepping the delegate back over the inserted element makes a following previous() return
        // it and next() skip it, as the ListIterator contract asks.
        listIterator.previous();
        this.lastMoved = false;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasPrevious();
    }

    @Override
    public final boolean hasPrevious() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        ListIterator listIterator = this.delegate;
        if (listIterator.hasPrevious()) {
            this.lastMoved = true;
            return listIterator.previous();
        }
        IteratorErrors.noSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        int nextIndex = this.delegate.nextIndex();
        int size = this.owner.list.size();
        Fido2Utils.checkPositionIndex(nextIndex, size);
        // Mirrors the delegate position: with size 5 and the delegate at its end (nextIndex 5),
        // this iterator reports index 0.
        return size - nextIndex;
    }

    @Override
    public final Object previous() {
        ListIterator listIterator = this.delegate;
        if (listIterator.hasNext()) {
            this.lastMoved = true;
            return listIterator.next();
        }
        IteratorErrors.noSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        return nextIndex() - 1;
    }

    @Override
    public final void remove() {
        Fido2Utils.checkState(
            "no calls to next() since the last call to remove()",
            this.lastMoved
        );
        this.delegate.remove();
        this.lastMoved = false;
    }

    @Override
    public final void set(Object element) {
        if (this.lastMoved) {
            this.delegate.set(element);
        } else {
            MainActivityCompanion.illegalState();
        }
    }
}
