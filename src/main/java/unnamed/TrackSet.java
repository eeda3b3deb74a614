/*
 * Group of tracks: its track type and the number of tracks in it.
 */
package unnamed;

public class TrackSet {
    public int type;
    public int length;
}
