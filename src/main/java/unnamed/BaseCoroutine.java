/*
 * Base of coroutines started in a context; an error that no one else handles goes to handleError,
 * which by default leaves it unhandled.
 */
package unnamed;

public abstract class BaseCoroutine {
    public final Owner context;

    public BaseCoroutine(Owner context, boolean active) {
        this.context = context;
    }

    public boolean handleError(Throwable error) {
        return false;
    }
}
