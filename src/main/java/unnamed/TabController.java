/*
 * Scan callback of the QR screen (kind 25): ViewHolder2's onScanResult shows the recognised frame
 * and returns the text.
 */
package unnamed;

import dev.syrovo.QrScanActivity;

public final class TabController extends ViewHolder2 {
    public TabController(QrScanActivity activity, byte kind) {
        super(activity, kind);
    }
}
