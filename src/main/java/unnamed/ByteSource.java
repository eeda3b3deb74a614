/*
 * Reader over a byte array: reads unsigned bytes and skips forward from the current position.
 */
package unnamed;

public class ByteSource {
    private final byte[] data;
    private int position;

    public ByteSource(byte[] data) {
        this.data = data;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public void skip(int count) {
        position += count;
    }
}
