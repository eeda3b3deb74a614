/*
 * Adapts an ElementComparator into a serializable ordering that passes compare, hashCode and
 * toString straight through to the wrapped comparator.
 */
package unnamed;

import java.io.Serializable;

public final class ComparatorOrdering extends BaseOrdering implements Serializable {
    private static final long serialVersionUID = 0L;
    public final ElementComparator comparator;

    public ComparatorOrdering(ElementComparator comparator) {
        super(0);
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return this.comparator.compare(obj, obj2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        boolean equal = false;
        // Equality needs the very same comparator object; two separate comparators with identical
        // logic still make unequal orderings.
        if ((obj instanceof ComparatorOrdering) && this.comparator == ((ComparatorOrdering) obj).comparator) {
            equal = true;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // This matches equals, because equal orderings share one comparator object and so produce
        // one hash.
        return this.comparator.hashCode();
    }

    @Override
    public final String toString() {
        // The ordering prints exactly as its comparator does, with no wrapper text added.
        return this.comparator.toString();
    }
}
