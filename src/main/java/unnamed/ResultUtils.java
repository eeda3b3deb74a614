/*
 * Reads the outcome of an operation that is either its value or a failed result (ExceptionHolder
 * under any of its names).
 */
package unnamed;

public final class ResultUtils {
    /** The exception of a failed result, or null for a value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof ExceptionHolder ? ((ExceptionHolder) result).exception : null;
    }
}
