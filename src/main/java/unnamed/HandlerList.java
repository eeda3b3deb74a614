/*
 * List of the handlers installed in a job's state.
 */
package unnamed;

public final class HandlerList {
}
