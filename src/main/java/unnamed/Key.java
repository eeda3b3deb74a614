/*
 * Key of a coroutine context element.
 */
package unnamed;

public interface Key {
}
