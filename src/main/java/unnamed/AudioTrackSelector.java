/*
 * Track selector state read when audio formats are filtered: whether the device is a television
 * (null when not known), its spatializer and the audio attributes of the output.
 */
package unnamed;

public class AudioTrackSelector {
    public Boolean isTelevision;
    public SpatializerWrapper spatializerHelper;
    public AudioAttrs audioAttributes;
}
