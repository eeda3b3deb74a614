/*
 * ErrorSink as the extension-update failure consumer.
 */
package unnamed;

public final class ErrorHandler extends ErrorSink {
    public ErrorHandler(byte kind) {
        super(kind);
    }
}
