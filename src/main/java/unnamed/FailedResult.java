/*
 * A failed result holding the exception; the same result as ExceptionHolder under another name.
 * Subclasses such as ClosedCause keep their own cause and leave the exception null.
 */
package unnamed;

public class FailedResult extends ExceptionHolder {
    public FailedResult(Throwable exception) {
        super(exception);
    }

    public FailedResult() {
        super(null);
    }
}
