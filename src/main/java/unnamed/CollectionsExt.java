/*
 * Size hint for a new list made from an iterable: its size when it is a collection, otherwise the
 * given default.
 */
package unnamed;

public final class CollectionsExt {
    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return CollectionUtils.sizeOrDefault(items, defaultSize);
    }
}
