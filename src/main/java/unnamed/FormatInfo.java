/*
 * The format information of a QR symbol: its error correction level (1 to 4 for L, M, Q, H) and
 * the index (0 to 7) of its data mask.
 */
package unnamed;

public final class FormatInfo {
    public final int errorCorrectionLevel;
    public final int dataMask;

    FormatInfo(int errorCorrectionLevel, int dataMask) {
        this.errorCorrectionLevel = errorCorrectionLevel;
        this.dataMask = dataMask;
    }
}
