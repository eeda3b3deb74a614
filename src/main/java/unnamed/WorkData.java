/*
 * Key-value data of a worker, such as its progress.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class WorkData {
    public final Map<String, Object> values;

    public WorkData(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(values);
    }

    @Override
    public String toString() {
        return "Data " + values;
    }
}
