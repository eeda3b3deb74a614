/*
 * Shared job states.
 */
package unnamed;

public final class JobStates {
    public static final EmptyState EMPTY_ACTIVE = new EmptyState();
}
