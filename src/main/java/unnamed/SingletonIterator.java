/*
 * Iterator over a single element.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingletonIterator extends UnmodifiableIterator {
    private final Object element;
    /**
     * After the first next, done is true: hasNext returns false and another next throws
     * NoSuchElementException. The element is returned as given, even if null.
     */
    private boolean done;

    public SingletonIterator(Object element) {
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
