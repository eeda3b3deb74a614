/*
 * Writes protocol buffer values as encoded output; writer writes whole fields through it.
 */
package unnamed;

import java.io.IOException;

public abstract class CodedOutput {
    public ViewHolder2 writer;

    public abstract void writeTag(int fieldNumber, int wireType) throws IOException;
}
