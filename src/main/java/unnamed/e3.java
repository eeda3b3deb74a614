/*
 * A result known without launching anything; h is its value.
 */
package unnamed;

public final class e3 {
    public final Object h;

    public e3(Object h) {
        this.h = h;
    }
}
