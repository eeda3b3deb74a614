/*
 * Immutable list backed by a slice of an array: b() is the array, c() the first index and d()
 * the end index of the slice.
 */
package unnamed;

import java.util.AbstractList;

public abstract class ArraySliceList extends AbstractList {
    public abstract Object[] b();

    public abstract int c();

    public abstract int d();

    @Override
    public abstract ArraySliceList subList(int fromIndex, int toIndex);
}
