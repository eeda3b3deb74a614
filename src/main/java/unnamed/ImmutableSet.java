/*
 * Immutable set: unmodifiableIterator() iterates it, isPartialView() tells whether it is a partial
 * view, copyIntoArray() copies it into an array and returns the count, asList() gives it as a list.
 */
package unnamed;

import java.util.AbstractSet;

public abstract class ImmutableSet extends AbstractSet {
    public abstract UnmodifiableIterator unmodifiableIterator();

    public abstract boolean isPartialView();

    public abstract int copyIntoArray(Object[] array);

    public abstract ImmutableList asList();
}
