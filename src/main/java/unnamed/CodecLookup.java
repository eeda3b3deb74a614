/*
 * Decoder lookup helpers: the MIME type a decoder of another type may also play a format under.
 */
package unnamed;

public final class CodecLookup {
    /**
     * Returns the base type of an extended format type, or null when there is none.
     */
    public static String alternativeMimeType(TrackFormat format) {
        String mimeType = format.sampleMimeType;
        if ("audio/eac3-joc".equals(mimeType)) {
            return "audio/eac3";
        }
        if ("video/dolby-vision".equals(mimeType)) {
            return "video/hevc";
        }
        return null;
    }
}
