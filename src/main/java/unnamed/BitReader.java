/*
 * Reads a byte array as a stream of bits, most significant bit first, through zxing's BitSource.
 * Reading more bits than are left throws IllegalArgumentException.
 */
package unnamed;

import com.google.zxing.common.BitSource;

public final class BitReader {
    private final BitSource source;

    public BitReader(byte[] bytes) {
        this.source = new BitSource(bytes);
    }

    public int readBits(int count) {
        return source.readBits(count);
    }

    /** The number of bits not yet read. */
    public int available() {
        return source.available();
    }
}
