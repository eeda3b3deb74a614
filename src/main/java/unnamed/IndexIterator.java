/*
 * Iterates the ints of an IndexRange in order; hasNext is false once the last one is given out.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IndexIterator extends PrimitiveIntIterator {
    private final int last;
    public boolean hasNext;
    private int next;

    public IndexIterator(int first, int last) {
        this.last = last;
        this.hasNext = first <= last;
        this.next = first;
    }

    @Override
    public final boolean hasNext() {
        return hasNext;
    }

    @Override
    public final int nextInt() {
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        int value = next;
        if (value == last) {
            hasNext = false;
        } else {
            next++;
        }
        return value;
    }
}
