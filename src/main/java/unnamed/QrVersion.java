/*
 * One QR version (1 to 40), its figures taken from zxing's Version table: the number, the total
 * codeword count, the alignment pattern centres, and per error correction level (in the order L,
 * M, Q, H) a BlockPair of the EC codewords per block and the EcBlock[] of its block groups.
 */
package unnamed;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Version;

public final class QrVersion {
    public final byte number;
    public final int totalCodewords;
    public final int[] alignmentCenters;
    public final BlockPair[] ecBlocks;

    QrVersion(int number) {
        Version version = Version.getVersionForNumber(number);
        this.number = (byte) number;
        this.totalCodewords = version.getTotalCodewords();
        this.alignmentCenters = version.getAlignmentPatternCenters();
        ErrorCorrectionLevel[] levels = {ErrorCorrectionLevel.L, ErrorCorrectionLevel.M,
                ErrorCorrectionLevel.Q, ErrorCorrectionLevel.H};
        this.ecBlocks = new BlockPair[levels.length];
        for (int k = 0; k < levels.length; k++) {
            Version.ECBlocks blocks = version.getECBlocksForLevel(levels[k]);
            Version.ECB[] groups = blocks.getECBlocks();
            EcBlock[] data = new EcBlock[groups.length];
            for (int g = 0; g < groups.length; g++) {
                data[g] = new EcBlock(groups[g].getCount(), (byte) groups[g].getDataCodewords());
            }
            ecBlocks[k] = new BlockPair((byte) blocks.getECCodewordsPerBlock(), data);
        }
    }
}
