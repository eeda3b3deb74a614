/*
 * Makes the cache entry for a key that has none, and records in created[0] that it did.
 */
package unnamed;

import java.util.function.Function;

public final class EntryFactory implements Function<Object, CacheEntry> {
    private final boolean[] created;

    public EntryFactory(StoreConfig config, StoreKey key, boolean[] created) {
        this.created = created;
    }

    @Override
    public CacheEntry apply(Object cacheKey) {
        created[0] = true;
        CacheEntry entry = new CacheEntry();
        entry.value = new StoreHandle();
        return entry;
    }
}
