/*
 * A repeated field of a message.
 */
package unnamed;

import java.util.List;

public interface GrowableList extends List<Object> {
}
