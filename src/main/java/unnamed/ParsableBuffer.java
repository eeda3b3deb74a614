/*
 * Byte array being parsed, such as a caption payload; the reading is ByteSource's.
 */
package unnamed;

public class ParsableBuffer extends ByteSource {
    public ParsableBuffer(byte[] data) {
        super(data);
    }
}
