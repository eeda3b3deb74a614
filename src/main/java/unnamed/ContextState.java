/*
 * Coroutine context kept by a continuation.
 */
package unnamed;

public final class ContextState {
}
