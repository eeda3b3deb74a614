/*
 * Base of read-only lists: a subclass gives getSize() and get(int), and gets size(), contains,
 * indexOf, lastIndexOf and the iterators from them.
 */
package unnamed;

import java.util.AbstractList;

public abstract class BaseList extends AbstractList<Object> {
    public BaseList(int kind) {
    }

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
