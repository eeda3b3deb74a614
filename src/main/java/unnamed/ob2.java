/*
 * Immutable list; i is the empty one and m makes one from the first n slots of an array.
 */
package unnamed;

import java.util.AbstractList;

public abstract class ob2 extends AbstractList {
    public static final lb2 i = new lb2(new Object[0], 0);

    public static ob2 m(int n, Object[] array) {
        return n == 0 ? i : new lb2(array, n);
    }
}
