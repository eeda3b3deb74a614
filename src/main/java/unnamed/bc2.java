/*
 * Iterator over a single element.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class bc2 extends kr1 {
    private final Object element;
    private boolean done;

    public bc2(Object element) {
        this.element = element;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public Object next() {
        if (done) {
            throw new NoSuchElementException();
        }
        done = true;
        return element;
    }
}
