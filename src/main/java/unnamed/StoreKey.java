/*
 * Key of a store; keyFor gives the cache key of the store for a context.
 */
package unnamed;

import android.content.Context;

public final class StoreKey {

    public Object keyFor(Context context) {
        return context.getPackageName();
    }
}
