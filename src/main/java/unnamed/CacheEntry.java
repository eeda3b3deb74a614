/*
 * An entry of the store cache.
 */
package unnamed;

public final class CacheEntry {
    public StoreHandle value;
}
