/*
 * Format of a media track: sample MIME type, channel count and mask, and sample rate (-1 when
 * not known).
 */
package unnamed;

public class TrackFormat {
    public String sampleMimeType;
    public int channelCount = -1;
    public int channelMask = -1;
    public int sampleRate = -1;
}
