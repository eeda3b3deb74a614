/*
 * Collection helpers: the first item, two lists joined, the first n items, and a list copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionOps {
    /** The first item; throws NoSuchElementException when there is none. */
    public static Object first(Iterable items) {
        return items.iterator().next();
    }

    /** A new list of the collection's items followed by the iterable's. */
    public static ArrayList plus(Collection items, Iterable more) {
        ArrayList list = new ArrayList(items);
        for (Object item : more) {
            list.add(item);
        }
        return list;
    }

    public static List take(Iterable items, int n) {
        return Lists.take(items, n);
    }

    public static List toList(Iterable items) {
        return Lists.toList(items);
    }
}
