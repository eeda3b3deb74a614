/*
 * Callback of a storage set-up, for the store cache it belongs to.
 */
package unnamed;

public final class CacheCallback {
    private final StoreCache cache;

    public CacheCallback(StoreCache cache, byte kind) {
        this.cache = cache;
    }
}
