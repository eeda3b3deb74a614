/*
 * Iterates the ints of an IntSpan by its step; hasMore is false once no further step stays within
 * last.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntSpanIterator implements Iterator<Integer> {
    private final int step;
    private final int last;
    public boolean hasMore;
    private int next;

    public IntSpanIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        // A span whose first already lies past last in the step's direction is empty from the
        // start, so nextInt throws at once.
        this.hasMore = step > 0 ? first <= last : first >= last;
        this.next = first;
    }

    @Override
    public final boolean hasNext() {
        return hasMore;
    }

    @Override
    public final Integer next() {
        return nextInt();
    }

    public final int nextInt() {
        if (!hasMore) {
            throw new NoSuchElementException();
        }
        int value = next;
        // Stops once another step would pass last. Example with first 1, last 10, step 3: it
        // yields 1, 4, 7, then at 10 the test 10 > 7 ends it; with last 9, 7 > 6 ends it after 7.
        if (step > 0 ? value > last - step : value < last - step) {
            hasMore = false;
        } else {
            next += step;
        }
        return value;
    }
}
