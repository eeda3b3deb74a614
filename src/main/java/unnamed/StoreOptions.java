/*
 * Options of a store; settings gives its storage settings.
 */
package unnamed;

public final class StoreOptions {
    private final StoreSettings settings = new StoreSettings();

    public StoreSettings settings() {
        return settings;
    }
}
