/*
 * Compares elements by their natural order.
 */
package unnamed;

import java.util.Comparator;

public class ElementComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        return ((Comparable) first).compareTo(second);
    }
}
