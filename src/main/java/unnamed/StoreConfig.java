/*
 * What a store is resolved for: the context and the store options.
 */
package unnamed;

import android.content.Context;

public final class StoreConfig {
    public Context context;
    public StoreOptions options;
}
