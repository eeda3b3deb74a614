/*
 * Barcode formats a decoder can be asked for, named as in zxing's com.google.zxing.BarcodeFormat
 * (the barcode view maps each to that by name).
 */
package unnamed;

public enum BarcodeFormat {
    QR_CODE
}
