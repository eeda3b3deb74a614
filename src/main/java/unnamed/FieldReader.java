/*
 * Reads the fields of a message from input: tag is the tag last read, getFieldNumber reads the next
 * tag (Integer.MAX_VALUE at the end), readBytes reads a length-delimited value.
 */
package unnamed;

import java.io.IOException;

public abstract class FieldReader {
    public CodedInput input;
    public int tag;

    public abstract int getFieldNumber() throws IOException;

    public abstract ByteChunk readBytes() throws IOException;

    // Fails unless the tag last read has this wire type.
    public void requireWireType(int wireType) throws IOException {
        if ((tag & 7) != wireType) {
            throw InvalidProtoException.invalidWireType();
        }
    }
}
