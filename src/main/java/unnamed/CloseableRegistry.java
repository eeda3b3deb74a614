/*
 * Resources of a view model, by key, closed with it; changed only under lock.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CloseableRegistry {
    public final Object lock = new Object();
    public final Map<String, AutoCloseable> keyedCloseables = new LinkedHashMap<>();
}
