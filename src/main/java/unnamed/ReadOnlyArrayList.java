/*
 * Immutable list over the first size slots of an array, with the factories that make one.
 */
package unnamed;

import java.util.Collection;
import java.util.Objects;

public final class ReadOnlyArrayList extends ReadOnlyList {
    private final Object[] array;
    private final int size;

    ReadOnlyArrayList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    public static ReadOnlyArrayList copyOf(Collection collection) {
        if (collection instanceof ReadOnlyArrayList) {
            return (ReadOnlyArrayList) collection;
        }
        Object[] array = collection.toArray();
        return new ReadOnlyArrayList(array, array.length);
    }

    // The array is kept, not copied; slots from count on are ignored.
    public static ReadOnlyArrayList fromArray(int count, Object[] array) {
        return new ReadOnlyArrayList(array, count);
    }

    @Override
    public Object get(int index) {
        Objects.checkIndex(index, size);
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }
}
