/*
 * A result known without launching anything, held in value.
 */
package unnamed;

public final class SynchronousResult {
    public final Object value;

    public SynchronousResult(Object h) {
        this.value = h;
    }
}
