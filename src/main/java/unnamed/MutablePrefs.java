/*
 * Preferences that can be changed: map holds the values by key, asMap() gives a read-only copy.
 * They are never frozen here, so changes are always allowed.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MutablePrefs {
    public final Map<PrefKey, Object> map = new LinkedHashMap<>();

    public Map<PrefKey, Object> asMap() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }

    public void checkNotFrozen() {
    }

    public void set(PrefKey key, Object value) {
        checkNotFrozen();
        map.put(key, value);
    }
}
