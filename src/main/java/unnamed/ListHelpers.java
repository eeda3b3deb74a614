/*
 * List helpers: the last item of a list, and a list copy of an iterable.
 */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

public final class ListHelpers {
    /** The last item; throws NoSuchElementException for an empty list. */
    public static Object last(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    public static List toList(Iterable items) {
        return Lists.toList(items);
    }
}
