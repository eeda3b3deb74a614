/*
 * A count with data. In a QR version's table the count is the error correction codewords per block
 * and the data is the EcBlock[] of its block groups; for a data block being decoded the count is
 * its number of data codewords and the data is its byte[] of codewords.
 */
package unnamed;

public final class BlockPair {
    public final byte count;
    public final Object data;

    public BlockPair(byte count, Object data) {
        this.count = count;
        this.data = data;
    }
}
