/*
 * Builds the track entries of a track set.
 */
package unnamed;

public interface TrackEntryFactory {
    ReadOnlyList buildWriteTasks(int flags, TrackSet set, int[] ids);
}
