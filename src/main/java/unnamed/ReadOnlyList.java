/*
 * Immutable list; ReadOnlyArrayList is its implementation.
 */
package unnamed;

import java.util.AbstractList;

public abstract class ReadOnlyList extends AbstractList {
    public static final ReadOnlyList EMPTY = new ReadOnlyArrayList(new Object[0], 0);
}
