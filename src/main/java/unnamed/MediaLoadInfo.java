/*
 * Track part of a media load's data: the format, why it was selected, and the track type.
 */
package unnamed;

public class MediaLoadInfo extends MediaLoadDetails {
    public TrackFormat trackFormat;
    public int selectionReason;
    public int trackType;
}
