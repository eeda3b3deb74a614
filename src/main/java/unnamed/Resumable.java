/*
 * A continuation: resumed with a value, and reporting the context it runs in.
 */
package unnamed;

public interface Resumable {
    Owner getContext();

    void resume(Object value);
}
