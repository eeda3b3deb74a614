/*
 * The callback the barcode view calls with a decoded barcode: it hands the result on to the
 * delegate given at construction (QrScanActivity gives a QrScanCallback). The scanner view, kind
 * and flag are not needed for that.
 */
package unnamed;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class CallbackAdapter implements ScanCallback {
    private final ScanCallback delegate;

    public CallbackAdapter(DecoratedBarcodeView view, QrScanCallback delegate, byte kind, boolean flag) {
        this.delegate = delegate;
    }

    @Override
    public void onScanResult(ScanResult scanResult) {
        delegate.onScanResult(scanResult);
    }
}
