/*
 * Continuation handed to a suspending Processor.
 */
package unnamed;

public interface SuspendContinuation {
}
