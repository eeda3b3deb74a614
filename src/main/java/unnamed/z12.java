/*
 * An immutable sequence of bytes in a message; i is the empty one.
 */
package unnamed;

public final class z12 extends ByteChunk {
    public static final z12 i = new z12();
}
