/*
 * Immutable list; EMPTY is the empty one and fromArray makes one from the first n slots of an array.
 */
package unnamed;

import java.util.AbstractList;

public abstract class ImmutableList extends AbstractList {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);

    public static ImmutableList fromArray(int n, Object[] array) {
        return n == 0 ? EMPTY : new RegularImmutableList(array, n);
    }
}
