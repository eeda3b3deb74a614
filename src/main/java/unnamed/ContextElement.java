/*
 * A coroutine context element, as the formatting and dispatcher-lookup functions see it.
 */
package unnamed;

public interface ContextElement extends Element {
}
