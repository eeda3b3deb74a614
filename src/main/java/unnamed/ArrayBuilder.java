/*
 * Growable array of elements for building an immutable list. Once sealed, the array is shared with
 * the built list, so the next append copies it first.
 */
package unnamed;

import java.util.Arrays;

public abstract class ArrayBuilder {
    public Object[] elements;
    public int count;
    public boolean sealed;

    public ArrayBuilder(int capacity) {
        this.elements = new Object[capacity];
    }

    public void append(Object element) {
        if (sealed || count == elements.length) {
            elements = Arrays.copyOf(elements, Math.max(4, elements.length * 2));
            sealed = false;
        }
        elements[count++] = element;
    }

    public abstract ReadOnlyList seal();

    public ReadOnlyList build() {
        return seal();
    }
}
