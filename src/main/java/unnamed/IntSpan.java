/*
 * The ints from first towards last by step (last is included when the steps reach it); prints
 * as "first..last", with " step n" added for a step other than 1.
 */
package unnamed;

import java.util.Iterator;

public final class IntSpan implements Iterable<Integer> {
    private final int first;
    private final int last;
    private final int step;

    public IntSpan(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public final Iterator<Integer> iterator() {
        return new IntSpanIterator(first, last, step);
    }

    @Override
    public final String toString() {
        return step == 1 ? first + ".." + last : first + ".." + last + " step " + step;
    }
}
