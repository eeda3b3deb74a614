/*
 * List helpers: two lists joined into a new one, and all items of an iterable added to a
 * collection.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class ListUtils {
    public static List merge(List first, List second) {
        return CollectionOps.plus(first, second);
    }

    public static boolean appendAll(Collection target, Iterable items) {
        boolean changed = false;
        for (Object item : items) {
            changed |= target.add(item);
        }
        return changed;
    }
}
