/*
 * Hands an exception that a coroutine could not handle to the current thread's uncaught
 * exception handler.
 */
package unnamed;

public final class ExceptionHandling {
    public static void handleUncaught(Owner context, Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
