/*
 * Track group as held in a TrackGroupSet; the same thing as TrackSet.
 */
package unnamed;

public class TrackGroupEntry extends TrackSet {
}
