/*
 * An ImmutableSet holding exactly one element; size is always 1, and iteration, hashing and
 * the text form all derive from that element.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonImmutableSet extends ImmutableSet {
    public final transient Object element;

    public SingletonImmutableSet(Object element) {
        this.element = element;
    }

    @Override
    public final UnmodifiableIterator unmodifiableIterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final boolean contains(Object obj) {
        // Delegates to element.equals, so element must be non-null.
        return this.element.equals(obj);
    }

    @Override
    public final Iterator iterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        String text = this.element.toString();
        int length = String.valueOf(text).length();
        // For an element whose text is "a" this yields "[a]"; the capacity is the text length plus
        // the two brackets.
        return StringAppends.concat(new StringBuilder(length + 2), "[", text, "]");
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int copyIntoArray(Object[] array) {
        array[0] = this.element;
        return 1;
    }

    @Override
    public final ImmutableList asList() {
        // reads ImmutableList.EMPTY so that ImmutableList is initialized before use
        RegularImmutableList ignored = ImmutableList.EMPTY;
        Object[] items = {this.element};
        ObjectArrays.checkElementsNotNull(1, items);
        return ImmutableList.fromArray(1, items);
    }
}
