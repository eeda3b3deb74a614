/*
 * Computes a value from a provider on the first get and returns that cached value afterwards,
 * using double-checked locking on volatile fields.
 */
package unnamed;

public final class LazySupplier implements Supplier {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object value = UNINITIALIZED;
    public volatile Supplier provider;

    public LazySupplier(Supplier supplier) {
        this.provider = supplier;
    }

    @Override
    public final Object get() {
        Object current = this.value;
        Object uninitialized = UNINITIALIZED;
        if (current == uninitialized) {
            synchronized (this) {
                current = this.value;
                // The second check under the lock stops two racing threads from both calling the
                // provider.
                if (current == uninitialized) {
                    current = this.provider.get();
                    this.value = current;
                    // Dropping the provider releases it once a value exists; if the provider
                    // throws, value stays unset and the next get retries.
                    this.provider = null;
                }
            }
        }
        return current;
    }
}
