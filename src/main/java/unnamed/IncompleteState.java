/*
 * State of a job that has not completed yet.
 */
package unnamed;

public interface IncompleteState {
    boolean isActive();

    HandlerList getHandlerList();
}
