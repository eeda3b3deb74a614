/*
 * Set view over one group of a SortedGroups: the elements between offsets[index] and offsets[index
 * + 1], where index -1 means the group from 0 to offsets[0]. Membership is a binary search within
 * that slice, so the slice must be sorted by the comparator chosen for its index.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;

public final class RangeSet extends AbstractSet {
    public final SortedGroups map;
    public final int index;

    public RangeSet(SortedGroups map, int index) {
        this.map = map;
        this.index = index;
    }

    public final int start() {
        int i = index;
        return i == -1 ? 0 : map.offsets[i];
    }

    public final int end() {
        return map.offsets[index + 1];
    }

    @Override
    public final boolean contains(Object element) {
        int intValue;
        int start = start();
        int end = end();
        if (index == -1) {
            intValue = Arrays.binarySearch(map.elements, start, end, element, SortedGroups.ORDER);
        } else {
            intValue = Arrays.binarySearch(map.elements, start, end, element, MixedValues.ORDER);
        }
        return intValue >= 0;
    }

    @Override
    public final Iterator iterator() {
        return new SetIterator(this, (byte) 3);
    }

    @Override
    public final int size() {
        // With offsets [3, 5], index 0 gives size 2 and index -1 gives size 3.
        return end() - start();
    }
}
