/*
 * What the QR decoder read from one symbol: the corrected data codewords, the text, the raw byte
 * segments (or null), the error correction level name, the structured append sequence and parity
 * (-1 when absent), and metadata such as MirroredMetadata.
 */
package unnamed;

import java.util.List;

public final class QrDecodeResult {
    public final byte[] rawBytes;
    public final String text;
    public final List byteSegments;
    public final String ecLevel;
    public final int structuredAppendSequence;
    public final int structuredAppendParity;
    public Object metadata;

    public QrDecodeResult(byte[] rawBytes, String text, List byteSegments, String ecLevel,
            int structuredAppendSequence, int structuredAppendParity) {
        this.rawBytes = rawBytes;
        this.text = text;
        this.byteSegments = byteSegments;
        this.ecLevel = ecLevel;
        this.structuredAppendSequence = structuredAppendSequence;
        this.structuredAppendParity = structuredAppendParity;
    }
}
