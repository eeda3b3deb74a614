/*
 * Scan callback of the QR screen (kind 25): ViewHolder2's onScanResult shows the recognised frame
 * and returns the text.
 */
package unnamed;

import dev.syrovo.QrScanActivity;

public final class QrScanCallback extends ViewHolder2 {
    public QrScanCallback(QrScanActivity activity, byte kind) {
        super(activity, kind);
    }
}
