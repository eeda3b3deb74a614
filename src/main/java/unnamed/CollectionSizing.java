/*
 * Size hint for a new list made from an iterable: its size when it is a collection, otherwise the
 * given default.
 */
package unnamed;

public final class CollectionSizing {
    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return CollectionUtils.sizeOrDefault(items, defaultSize);
    }
}
