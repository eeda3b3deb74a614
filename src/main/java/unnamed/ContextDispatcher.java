/*
 * A context element that dispatches coroutine work.
 */
package unnamed;

public abstract class ContextDispatcher implements ContextElement {
}
