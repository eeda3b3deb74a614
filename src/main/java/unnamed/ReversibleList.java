/*
 * A list view whose behaviour depends on kind. Kind 0 exposes the groups of a regex match. Every
 * other kind shows a backing List in reverse order, and kind 1 also iterates through
 * ReversedIterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ReversibleList extends BaseList {

    public final byte kind;
    public final Object source;

    public ReversibleList(Object source, byte kind) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                // Group 0, the whole match, is counted, so a pattern with two groups gives size 3.
                return ((RegexMatch) this.source).matcher.groupCount() + 1;
            default:
                return ((List) this.source).size();
        }
    }

    @Override
    public boolean contains(Object obj) {
        switch (kind) {
            case 0:
                // Group values are always Strings, so a non-String argument is answered without
                // searching.
                return !(obj instanceof String) ? false : super.contains((String) obj);
            default:
                return super.contains(obj);
        }
    }

    @Override
    public final Object get(int i) {
        switch (this.kind) {
            case 0:
                String group = ((RegexMatch) this.source).matcher.group(i);
                // A group that did not take part in the match reads as "" instead of null.
                return group == null ? "" : group;
            default:
                List list = (List) this.source;
                // Indexes are checked against size() first, so an empty backing list rejects every
                // index.
                if (i < 0 || i > size() - 1) {
                    throw new IndexOutOfBoundsException("Element index " + i + " must be in range [" + new IntSpan(0, size() - 1, 1) + "].");
                }
                // Maps index i to its mirror position: for [a, b, c], get(0) is c and get(2) is a.
                return list.get((size() - 1) - i);
        }
    }

    @Override
    public int indexOf(Object obj) {
        switch (kind) {
            case 0:
                return !(obj instanceof String) ? -1 : super.indexOf((String) obj);
            default:
                return super.indexOf(obj);
        }
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            // Only kind 1 swaps in ReversedIterator; all other kinds use the inherited iterators.
            case 1:
                return new ReversedIterator(this, 0);
            default:
                return super.iterator();
        }
    }

    @Override
    public int lastIndexOf(Object obj) {
        switch (kind) {
            case 0:
                return !(obj instanceof String) ? -1 : super.lastIndexOf((String) obj);
            default:
                return super.lastIndexOf(obj);
        }
    }

    @Override
    public ListIterator listIterator() {
        switch (kind) {
            case 1:
                return new ReversedIterator(this, 0);
            default:
                return super.listIterator();
        }
    }

    @Override
    public ListIterator listIterator(int i) {
        switch (kind) {
            case 1:
                return new ReversedIterator(this, i);
            default:
                return super.listIterator(i);
        }
    }
}
