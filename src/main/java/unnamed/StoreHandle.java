/*
 * A resolved store. RESOLVED marks a holder whose store is resolved; CACHE holds the stores made so
 * far.
 */
package unnamed;

public final class StoreHandle {
    public static final StoreKey RESOLVED = new StoreKey();
    public static final StoreCache CACHE = new StoreCache();
}
