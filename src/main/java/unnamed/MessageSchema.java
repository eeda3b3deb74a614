/*
 * Writes a message's fields through a writer.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema {
    void writeTo(MessageBase message, ViewHolder2 writer) throws IOException;
}
