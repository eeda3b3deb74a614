/*
 * Read-only view of a Holder: iteration goes through to it, and removal through the iterator
 * throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public final class WrappingHolder extends Holder {
    private final Holder holder;

    public WrappingHolder(Holder holder) {
        this.holder = holder;
    }

    @Override
    public Iterator iterator() {
        Iterator it = holder.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Object next() {
                return it.next();
            }
        };
    }
}
