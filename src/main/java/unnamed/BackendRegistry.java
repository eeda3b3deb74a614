/*
 * The registry of upload backends that a task worker uses.
 */
package unnamed;

public final class BackendRegistry {
}
