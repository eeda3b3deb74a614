/*
 * Builds the track entries of a track set.
 */
package unnamed;

public interface TrackEntryFactory {
    ReadOnlyList buildEntries(int flags, TrackSet set, int[] ids);
}
