/*
 * Receives a value to forward.
 */
package unnamed;

public interface ValueForwarder {
    void forward(Object value);
}
