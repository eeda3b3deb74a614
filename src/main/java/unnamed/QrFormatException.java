/*
 * Thrown when a QR symbol's structure or bit stream is not valid. getInstance gives the one shared
 * instance.
 */
package unnamed;

public final class QrFormatException extends Exception {
    private static final QrFormatException INSTANCE = new QrFormatException();

    private QrFormatException() {}

    public static QrFormatException getInstance() {
        return INSTANCE;
    }
}
