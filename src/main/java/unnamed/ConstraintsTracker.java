/*
 * Tracks work constraints with the given trackers.
 */
package unnamed;

public final class ConstraintsTracker {
    public final ResultValue trackers;

    public ConstraintsTracker(ResultValue trackers) {
        this.trackers = trackers;
    }
}
