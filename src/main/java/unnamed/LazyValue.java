/*
 * Immutable list; LazyFactory is its implementation.
 */
package unnamed;

import java.util.AbstractList;

public abstract class LazyValue extends AbstractList {
    public static final LazyValue EMPTY = new LazyFactory(new Object[0], 0);
}
