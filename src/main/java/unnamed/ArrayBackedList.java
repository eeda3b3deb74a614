/*
 * A repeated field held in an array: count elements, changeable only while isMutable.
 * copyWithCapacity gives a mutable copy with room for that many elements.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;

/**
 * The first count slots of elements hold the list, and the slots from count up to elements.length
 * are spare room.
 */
public final class ArrayBackedList extends AbstractList<Object> implements GrowableList {
    private Object[] elements;
    public int count;
    public boolean isMutable;

    private ArrayBackedList(Object[] elements, int count, boolean isMutable) {
        this.elements = elements;
        this.count = count;
        this.isMutable = isMutable;
    }

    /**
     * The copy has exactly capacity slots and is always mutable. A capacity below count would drop
     * elements, so it throws instead.
     */
    public ArrayBackedList copyWithCapacity(int capacity) {
        if (capacity < count) {
            throw new IllegalArgumentException();
        }
        return new ArrayBackedList(Arrays.copyOf(elements, capacity), count, true);
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + count);
        }
        return elements[index];
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public void add(int index, Object element) {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
        if (index < 0 || index > count) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + count);
        }
        if (count == elements.length) {
            // Grows by half plus one. A full array of 4 becomes 4*3/2+1 = 7 slots, and the +1 lets
            // a length-0 array grow to 1.
            elements = Arrays.copyOf(elements, count * 3 / 2 + 1);
        }
        // Shifts the elements from index onward one slot right to open a gap. An index equal to
        // count appends and moves nothing.
        System.arraycopy(elements, index, elements, index + 1, count - index);
        elements[index] = element;
        count++;
        // Raising modCount makes iterators already open on this list fail fast.
        modCount++;
    }
}
