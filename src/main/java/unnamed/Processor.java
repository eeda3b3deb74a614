/*
 * Declares a single process method that takes an input plus a SuspendContinuation.
 */
package unnamed;

public interface Processor {
    Object process(Object input, SuspendContinuation callback);
}
