/*
 * Reads the version and the format information of a QR symbol from its module grid. The version
 * comes from the grid's size. The format information is read from both of its copies beside the
 * finder patterns and matched to the nearest of the 32 valid BCH-coded words (at most 3 bits off).
 * With mirrored set, rows and columns are swapped while reading. Results are kept in parsedVersion
 * and parsedFormatInfo; restoreMask puts the data mask back after the decoder removed it.
 */
package unnamed;

public final class MatrixParser {
    // ec level bits 00, 01, 10, 11 are M, L, H, Q: as 1-based levels in the order L, M, Q, H
    private static final int[] LEVEL_FOR_BITS = {2, 1, 4, 3};

    public final BitGrid bitMatrix;
    public boolean mirrored;
    public QrVersion parsedVersion;
    public FormatInfo parsedFormatInfo;

    public MatrixParser(BitGrid bitMatrix) {
        this.bitMatrix = bitMatrix;
    }

    public QrVersion readVersion() throws QrFormatException {
        if (parsedVersion != null) return parsedVersion;
        int dimension = bitMatrix.height;
        // A version n symbol is 4 * n + 17 modules on a side.
        int number = (dimension - 17) / 4;
        if (dimension % 4 != 1 || number < 1 || number > 40) throw QrFormatException.getInstance();
        parsedVersion = new QrVersion(number);
        return parsedVersion;
    }

    public FormatInfo readFormatInfo() throws QrFormatException {
        if (parsedFormatInfo != null) return parsedFormatInfo;
        // First copy: row 8 from column 0 to 8, then column 8 from row 7 up to row 0, skipping the
        // timing pattern at 6; most significant bit first.
        int first = 0;
        for (int x = 0; x < 6; x++) first = copyBit(x, 8, first);
        first = copyBit(7, 8, first);
        first = copyBit(8, 8, first);
        first = copyBit(8, 7, first);
        for (int y = 5; y >= 0; y--) first = copyBit(8, y, first);
        // Second copy: column 8 from the bottom up over 7 modules, then row 8 over the last 8.
        int dimension = bitMatrix.height;
        int second = 0;
        for (int y = dimension - 1; y >= dimension - 7; y--) second = copyBit(8, y, second);
        for (int x = dimension - 8; x < dimension; x++) second = copyBit(x, 8, second);

        int best = -1;
        int bestDistance = Integer.MAX_VALUE;
        for (int data = 0; data < 32; data++) {
            // 5 data bits, 10 BCH bits (generator 10100110111), masked with 101010000010010
            int remainder = data << 10;
            for (int bit = 14; bit >= 10; bit--) {
                if ((remainder & (1 << bit)) != 0) remainder ^= 0x537 << (bit - 10);
            }
            int code = ((data << 10) | remainder) ^ 0x5412;
            int distance = Math.min(Integer.bitCount(code ^ first), Integer.bitCount(code ^ second));
            if (distance < bestDistance) {
                bestDistance = distance;
                best = data;
            }
        }
        if (bestDistance > 3) throw QrFormatException.getInstance();
        parsedFormatInfo = new FormatInfo(LEVEL_FOR_BITS[best >> 3], best & 7);
        return parsedFormatInfo;
    }

    /** Applies the data mask of the format information read again, undoing its removal. */
    public void restoreMask() {
        if (parsedFormatInfo == null) return;
        int mask = EnumInts.values(8)[parsedFormatInfo.dataMask];
        int dimension = bitMatrix.height;
        for (int y = 0; y < dimension; y++) {
            for (int x = 0; x < dimension; x++) {
                if (EnumInts.isMasked(mask, y, x)) bitMatrix.flip(x, y);
            }
        }
    }

    private int copyBit(int x, int y, int bits) {
        boolean dark = mirrored ? bitMatrix.get(y, x) : bitMatrix.get(x, y);
        return dark ? (bits << 1) | 1 : bits << 1;
    }
}
