/*
 * Task whose run may throw the checked CodecException for the caller to handle.
 */
package unnamed;

public interface ThrowingRunnable {
    void run() throws CodecException;
}
