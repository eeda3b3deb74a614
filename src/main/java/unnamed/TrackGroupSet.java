/*
 * Fixed array of track groups.
 */
package unnamed;

/**
 * Keeps the passed array itself, not a copy; length is read once, and get indexes the array
 * directly, so an out-of-range index throws.
 */
public class TrackGroupSet {
    public final int length;
    private final TrackGroupEntry[] groups;

    public TrackGroupSet(TrackGroupEntry[] groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public TrackGroupEntry get(int index) {
        return groups[index];
    }
}
