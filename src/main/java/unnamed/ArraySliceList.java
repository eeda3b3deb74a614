/*
 * Immutable list backed by a slice of an array: internalArray() is the array, internalArrayStart()
 * the first index and internalArrayEnd() the end index of the slice.
 */
package unnamed;

import java.util.AbstractList;

public abstract class ArraySliceList extends AbstractList {
    public abstract Object[] internalArray();

    public abstract int internalArrayStart();

    public abstract int internalArrayEnd();

    @Override
    public abstract ArraySliceList subList(int fromIndex, int toIndex);
}
