/*
 * A suspending function object, called with its argument and the continuation to resume.
 */
package unnamed;

public interface SuspendingCall {
    Object execute(Object argument, ResumableOperation continuation);
}
