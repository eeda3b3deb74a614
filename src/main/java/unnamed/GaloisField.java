/*
 * A Galois field for Reed-Solomon codes; QR_CODE_FIELD is GF(256) of QR codes, zxing's
 * GenericGF.QR_CODE_FIELD_256.
 */
package unnamed;

import com.google.zxing.common.reedsolomon.GenericGF;

public final class GaloisField {
    public static final GaloisField QR_CODE_FIELD = new GaloisField(GenericGF.QR_CODE_FIELD_256);
    final GenericGF field;

    private GaloisField(GenericGF field) {
        this.field = field;
    }
}
