/*
 * Subclasses BaseCoroutine so that every error is handed to ExceptionHandling.handleUncaught and
 * is reported back as handled.
 */
package unnamed;

public class ErrorLoggingSubscriber extends BaseCoroutine {

    @Override
    public final boolean handleError(Throwable err) {
        ExceptionHandling.handleUncaught(context, err);
        // Returning true tells the caller the error is consumed, and nothing more is done with it.
        return true;
    }

    public ErrorLoggingSubscriber(Owner owner, boolean z) {
        super(owner, z);
    }
}
