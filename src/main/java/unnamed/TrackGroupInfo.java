/*
 * A track group together with which of its tracks are selected.
 */
package unnamed;

public class TrackGroupInfo {
    public TrackGroupEntry group;
    public boolean[] selected;
}
