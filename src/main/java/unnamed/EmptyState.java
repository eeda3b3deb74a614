/*
 * Job state with no handlers installed.
 */
package unnamed;

public final class EmptyState {
}
