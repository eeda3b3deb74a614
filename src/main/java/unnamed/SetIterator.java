/*
 * Iterates over the elements of a RangeSet's slice in order.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks set.map.elements from index set.start() up to but not including set.end(); with start 2
 * and end 5 it yields elements 2, 3 and 4.
 */
public final class SetIterator implements Iterator {
    private final RangeSet set;
    private int position;

    public SetIterator(RangeSet set, byte kind) {
        this.set = set;
        this.position = set.start();
    }

    @Override
    public boolean hasNext() {
        return position < set.end();
    }

    @Override
    public Object next() {
        // Once position reaches end, next throws NoSuchElementException.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return set.map.elements[position++];
    }
}
