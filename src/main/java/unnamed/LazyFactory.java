/*
 * Immutable list over the first size slots of an array, with the factories that make one.
 */
package unnamed;

import java.util.Collection;
import java.util.Objects;

public final class LazyFactory extends LazyValue {
    private final Object[] array;
    private final int size;

    LazyFactory(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    public static LazyFactory copyOf(Collection collection) {
        if (collection instanceof LazyFactory) {
            return (LazyFactory) collection;
        }
        Object[] array = collection.toArray();
        return new LazyFactory(array, array.length);
    }

    // The array is kept, not copied; slots from count on are ignored.
    public static LazyFactory fromArray(int count, Object[] array) {
        return new LazyFactory(array, count);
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
