/*
 * A decoder known by its MIME type, answering which formats it can decode.
 */
package unnamed;

import android.content.Context;

public class CodecEntry {
    public String mimeType;

    /**
     * A format is supported when its MIME type, or its alternative type, is this decoder's.
     */
    public boolean isFormatSupported(Context context, TrackFormat format, boolean logUnsupported) {
        return mimeType.equals(format.sampleMimeType) || mimeType.equals(CodecLookup.alternativeMimeType(format));
    }

    /**
     * Switching between formats this decoder supports is taken to be seamless.
     */
    public boolean isSeamlessAdaptationSupported(TrackFormat format) {
        return isFormatSupported(null, format, false);
    }
}
