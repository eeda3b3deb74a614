/*
 * One group of a QR version's error correction blocks: count blocks, each with dataCodewords data
 * codewords.
 */
package unnamed;

public final class EcBlock {
    public final int count;
    public final byte dataCodewords;

    EcBlock(int count, byte dataCodewords) {
        this.count = count;
        this.dataCodewords = dataCodewords;
    }
}
