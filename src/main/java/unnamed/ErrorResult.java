/*
 * A failed result holding the exception; the same result as ExceptionHolder under another name.
 */
package unnamed;

public final class ErrorResult extends ExceptionHolder {
    public ErrorResult(Throwable exception) {
        super(exception);
    }
}
