/*
 * A coroutine context as continuations report it and coroutines are started with.
 */
package unnamed;

public interface Owner {
}
