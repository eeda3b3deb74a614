/*
 * The shared empty, immutable list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyItemList {
    public static final List INSTANCE = Collections.EMPTY_LIST;
}
