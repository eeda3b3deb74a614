/*
 * Buffer created in mode 2 with an initial capacity and bound to a ByteSource.
 */
package unnamed;

public final class ReadableBuffer extends BaseBuffer {
    public final ByteSource source;

    public ReadableBuffer(int initialCapacity, ByteSource source) {
        super(initialCapacity, (byte) 2);
        this.source = source;
    }
}
