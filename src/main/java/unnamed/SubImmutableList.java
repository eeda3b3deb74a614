/*
 * Presents a slice of another ArraySliceList without copying: the array bounds, element access and
 * further sublists are all worked out by adding offset to the delegate's positions. Indexes are
 * checked against this slice's own length before being shifted.
 */
package unnamed;

// A view over a range of another list's backing array.
public final class SubImmutableList extends ArraySliceList {
    public final ArraySliceList delegate;
    public final transient int offset;
    public final transient int length;

    public SubImmutableList(ArraySliceList immutableList, int offset, int length) {
        this.delegate = immutableList;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        return this.delegate.internalArray();
    }

    @Override
    public final int internalArrayStart() {
        return this.delegate.internalArrayStart() + this.offset;
    }

    @Override
    public final int internalArrayEnd() {
        // For a delegate starting at 2, offset 3 and length 4, this view covers array positions 5
        // up to, but not including, 9.
        return this.delegate.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public final ArraySliceList subList(int fromIndex, int toIndex) {
        StaticChecks.checkPositionIndexes(fromIndex, toIndex, this.length);
        // The indexes are shifted and the delegate builds the new slice, so this view is not
        // wrapped in another one.
        return this.delegate.subList(fromIndex + this.offset, toIndex + this.offset);
    }

    @Override
    public final Object get(int index) {
        // The check uses this slice's length, so an index past the slice is rejected even when the
        // delegate still has elements there.
        StaticChecks.checkElementIndex(index, this.length);
        return this.delegate.get(index + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
