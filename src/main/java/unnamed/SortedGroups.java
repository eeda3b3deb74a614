/*
 * Groups of sorted elements in one array; offsets holds the end of each group.
 */
package unnamed;

import java.util.Comparator;

public final class SortedGroups {
    public static final Comparator ORDER = Comparator.naturalOrder();

    public Object[] elements;
    public int[] offsets;
}
