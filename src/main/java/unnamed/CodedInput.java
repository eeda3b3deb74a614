/*
 * Reads protocol buffer values from encoded input.
 */
package unnamed;

import java.io.IOException;

public abstract class CodedInput {
    public abstract long readInt64() throws IOException;

    public abstract long readFixed64() throws IOException;

    public abstract int readFixed32() throws IOException;
}
