/*
 * A pair of two values.
 */
package unnamed;

public final class MenuItem2 {
    public final Object first;
    public final Object second;

    public MenuItem2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
