/*
 * Base of comparator-backed orderings.
 */
package unnamed;

import java.util.Comparator;

public abstract class BaseOrdering implements Comparator {
    public BaseOrdering(int unused) {
    }
}
