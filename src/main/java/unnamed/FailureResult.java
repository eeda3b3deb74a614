/*
 * A failed result holding the exception; the same result as ExceptionHolder under another name.
 */
package unnamed;

public final class FailureResult extends ExceptionHolder {
    public FailureResult(Throwable exception) {
        super(exception);
    }
}
