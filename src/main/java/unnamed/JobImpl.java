/*
 * A job whose state field is read and swapped through Unsafe at STATE_OFFSET; it starts empty and
 * active.
 */
package unnamed;

public class JobImpl {
    public static final long STATE_OFFSET = UnsafeAccess.offsetOf(JobImpl.class, "state");

    private volatile Object state = JobStates.EMPTY_ACTIVE;

    public final Object getState() {
        return state;
    }
}
