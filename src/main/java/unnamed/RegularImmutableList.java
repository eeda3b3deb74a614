/*
 * Immutable list over the first size slots of an array.
 */
package unnamed;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableList {
    private final Object[] array;
    private final int size;

    RegularImmutableList(Object[] array, int size) {
        this.array = array;
        this.size = size;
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
