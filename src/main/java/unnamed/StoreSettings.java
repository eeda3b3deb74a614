/*
 * Storage settings. Nothing configures storage here: not configured, not enabled, no storage types.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class StoreSettings {

    public boolean isConfigured() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public Set<StorageType> getStorageTypes() {
        return Collections.emptySet();
    }
}
