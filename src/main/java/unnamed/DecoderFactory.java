/*
 * Tells the barcode view which formats its decoder thread decodes: the formats list, set by the
 * caller after construction. The kind and flag given to the constructor select nothing here.
 */
package unnamed;

import java.util.List;

public final class DecoderFactory {
    public List<BarcodeFormat> formats;

    public DecoderFactory(byte kind, boolean flag) {
    }
}
