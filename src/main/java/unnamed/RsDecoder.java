/*
 * Reed-Solomon decoder over a GaloisField, done by zxing's ReedSolomonDecoder: decode corrects
 * received in place, the last ecCount values being the error correction codewords.
 */
package unnamed;

import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

public final class RsDecoder {
    private final ReedSolomonDecoder decoder;

    public RsDecoder(GaloisField field) {
        this.decoder = new ReedSolomonDecoder(field.field);
    }

    public void decode(int[] received, int ecCount) throws RsException {
        try {
            decoder.decode(received, ecCount);
        } catch (ReedSolomonException e) {
            throw new RsException(e.getMessage());
        }
    }
}
