/*
 * A failed result holding the exception; the same result as ExceptionHolder under another name.
 */
package unnamed;

public final class Failure extends ExceptionHolder {
    public Failure(Throwable exception) {
        super(exception);
    }
}
