/*
 * Immutable list backed by a slice of an array: b() is the array, c() the first index and d()
 * the end index of the slice.
 */
package unnamed;

import java.util.AbstractList;

public abstract class a82 extends AbstractList {
    public abstract Object[] b();

    public abstract int c();

    public abstract int d();

    @Override
    public abstract a82 subList(int fromIndex, int toIndex);
}
