/*
 * Thrown when a value matches none of the branches that handle it.
 */
package unnamed;

public final class StateError extends RuntimeFailure {
}
