/*
 * Thrown when a QR symbol's codewords cannot be error-corrected. getInstance gives the one shared
 * instance.
 */
package unnamed;

public final class QrChecksumException extends Exception {
    private static final QrChecksumException INSTANCE = new QrChecksumException();

    private QrChecksumException() {}

    public static QrChecksumException getInstance() {
        return INSTANCE;
    }
}
