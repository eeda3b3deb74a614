/*
 * A barcode decoded from a camera frame: result holds the decoded text, getBitmap gives the frame
 * it was found in.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ScanResult {
    public final Decoded result;
    private final Bitmap bitmap;

    public ScanResult(String text, Bitmap bitmap) {
        this.result = new Decoded(text);
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The decoded content of the barcode. */
    public static final class Decoded {
        public final String text;

        Decoded(String text) {
            this.text = text;
        }
    }
}
