/*
 * An immutable sequence of bytes read from a message.
 */
package unnamed;

public class ByteChunk {
}
