/*
 * One track offered for selection: the flags, the track set, the index in it, the selection
 * parameters and the track's id.
 */
package unnamed;

public class TrackEntry {
    public final int flags;
    public final TrackSet set;
    public final int index;
    public final SelectionParams params;
    public final int id;

    public TrackEntry(int flags, TrackSet set, int index, SelectionParams params, int id) {
        this.flags = flags;
        this.set = set;
        this.index = index;
        this.params = params;
        this.id = id;
    }
}
