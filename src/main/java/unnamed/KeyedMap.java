/*
 * Map of values by key, such as the requests in flight by cache key.
 */
package unnamed;

import java.util.HashMap;

public class KeyedMap<K, V> extends HashMap<K, V> {
}
