/*
 * Immutable set: b() iterates it, g() tells whether it is a partial view, h() copies it into an
 * array and returns the count, f() gives it as a list.
 */
package unnamed;

import java.util.AbstractSet;

public abstract class ImmutableSet extends AbstractSet {
    public abstract UnmodifiableIterator b();

    public abstract boolean g();

    public abstract int h(Object[] array);

    public abstract ob2 f();
}
