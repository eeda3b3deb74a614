/*
 * The stores made so far, by key.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class StoreCache {
    public final ConcurrentHashMap<Object, CacheEntry> entries = new ConcurrentHashMap<>();
}
