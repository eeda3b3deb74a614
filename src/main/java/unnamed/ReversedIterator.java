/*
 * Read-only list iterator over a ReversibleList, starting before the element at the given index.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ReversedIterator implements ListIterator<Object> {
    private final ReversibleList list;
    /**
     * Cursor between elements: next reads at index and previous at index - 1, so its valid range
     * is 0 to list.size().
     */
    private int index;

    public ReversedIterator(ReversibleList list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override
    public final boolean hasNext() {
        return index < list.size();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Returns the element at the cursor, then moves past it; for a list of 3 started at 0,
        // next gives elements 0, 1 and 2, then throws.
        return list.get(index++);
    }

    @Override
    public final boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Moves first, then reads, so calling previous right after next returns the same element
        // again.
        return list.get(--index);
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final int previousIndex() {
        return index - 1;
    }

    /**
     * The list is read-only, so this and the other two mutators always throw.
     */
    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
