/*
 * An rb2 collection holding exactly one element, k; size is always 1, and iteration, hashing and
 * the text form all derive from that element.
 */
package unnamed;

import java.util.Iterator;

public final class uc2 extends rb2 {
    public final transient Object k;

    public uc2(Object k) {
        this.k = k;
    }

    @Override
    public final kr1 b() {
        return new bc2(this.k);
    }

    @Override
    public final boolean contains(Object obj) {
        // Delegates to k.equals, so k must be non-null.
        return this.k.equals(obj);
    }

    @Override
    public final Iterator iterator() {
        return new bc2(this.k);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        String text = this.k.toString();
        int length = String.valueOf(text).length();
        // For an element whose text is "a" this yields "[a]"; the capacity is the text length plus
        // the two brackets.
        return gc0.f(new StringBuilder(length + 2), "[", text, "]");
    }

    @Override
    public final int hashCode() {
        return this.k.hashCode();
    }

    @Override
    public final boolean g() {
        return false;
    }

    @Override
    public final int h(Object[] array) {
        array[0] = this.k;
        return 1;
    }

    @Override
    public final ob2 f() {
        // reads ob2.i so that ob2 is initialized before use
        lb2 ignored = ob2.i;
        Object[] items = {this.k};
        yd.e0(1, items);
        return ob2.m(1, items);
    }
}
