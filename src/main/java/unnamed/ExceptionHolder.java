/*
 * The result of an operation that failed: holds the exception it threw. Failure, FailureResult,
 * ErrorResult and FailedResult are the same result under other names and extend this class.
 */
package unnamed;

public class ExceptionHolder {
    public final Throwable exception;

    public ExceptionHolder(Throwable exception) {
        this.exception = exception;
    }
}
