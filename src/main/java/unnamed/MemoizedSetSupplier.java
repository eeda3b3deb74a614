/*
 * Lazily evaluates a set of suppliers once and serves the gathered results as an unmodifiable set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class MemoizedSetSupplier implements Supplier {
    public volatile Set suppliers;
    public volatile Set memoizedSet;

    @Override
    public final Object get() {
        // Double-checked locking: the volatile field makes the unlocked read see a fully built
        // set, and the second check under the lock keeps two threads from both building it.
        if (this.memoizedSet == null) {
            synchronized (this) {
                if (this.memoizedSet == null) {
                    // The set is filled before it is published, so no thread sees it partly built.
                    Set set = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    synchronized (this) {
                        for (Supplier supplier : (Set<Supplier>) this.suppliers) {
                            set.add(supplier.get());
                        }
                        // The suppliers are dropped once their values are collected; later calls
                        // never read this field again because memoizedSet is already set.
                        this.suppliers = null;
                    }
                    this.memoizedSet = set;
                }
            }
        }
        // Each call returns a fresh read-only view over the same concurrent set.
        return Collections.unmodifiableSet(this.memoizedSet);
    }
}
