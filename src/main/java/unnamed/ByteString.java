/*
 * An immutable sequence of bytes in a message; EMPTY is the empty one.
 */
package unnamed;

public final class ByteString extends ByteChunk {
    public static final ByteString EMPTY = new ByteString();
}
