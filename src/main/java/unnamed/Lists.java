/*
 * List copies of iterables: all items, or only the first n.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Lists {
    public static List toList(Iterable items) {
        ArrayList list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }

    /** A copy that later changes to the source do not affect. */
    public static List snapshot(Iterable items) {
        return toList(items);
    }

    public static List take(Iterable items, int n) {
        ArrayList list = new ArrayList();
        if (n <= 0) {
            return list;
        }
        for (Object item : items) {
            list.add(item);
            if (list.size() == n) {
                break;
            }
        }
        return list;
    }
}
