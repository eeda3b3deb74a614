/*
 * The shared empty, immutable list (the same object as EmptyItemList.INSTANCE).
 */
package unnamed;

import java.util.List;

public final class EmptyItems {
    public static final List INSTANCE = EmptyItemList.INSTANCE;
}
