/*
 * Access-ordered map that drops its eldest entry above a size cap picked by kind: 2 the site icon
 * cache (host to Bitmap), 3 the tab thumbnail cache (tab id to Bitmap).
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache extends LinkedHashMap<Object, Object> {
    public final byte kind;

    public LruCache(int initialCapacity, float loadFactor, boolean accessOrder, byte kind) {
        super(initialCapacity, loadFactor, accessOrder);
        this.kind = kind;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > (kind == 3 ? 12 : 64);
    }
}
