/*
 * The shared empty, immutable list (the same object as EmptyItemList.INSTANCE).
 */
package unnamed;

import java.util.List;

public final class EmptyListHolder {
    public static final List LIST = EmptyItemList.INSTANCE;
}
