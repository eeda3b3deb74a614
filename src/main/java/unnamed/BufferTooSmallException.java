/*
 * Thrown when a buffer cannot grow to the capacity asked for.
 */
package unnamed;

public class BufferTooSmallException extends IllegalStateException {
    public BufferTooSmallException(String message) {
        super(message);
    }
}
