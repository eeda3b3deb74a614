/*
 * Base of the decoder buffers: holds the buffer flags.
 */
package unnamed;

public abstract class BaseBuffer {
    public int flags;

    public BaseBuffer() {
    }

    /**
     * The capacity and buffer mode are the subclass's to use; the base keeps only the flags.
     */
    public BaseBuffer(int initialCapacity, byte mode) {
    }
}
