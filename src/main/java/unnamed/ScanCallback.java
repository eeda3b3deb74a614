/*
 * Receives a barcode the barcode view decoded, on the main thread.
 */
package unnamed;

public interface ScanCallback {
    void onScanResult(ScanResult scanResult);
}
