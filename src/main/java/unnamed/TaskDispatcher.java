/*
 * Dispatcher of tasks, as returned for an executor.
 */
package unnamed;

public abstract class TaskDispatcher extends ContextDispatcher {
}
