/*
 * The stream-copy function of a Gecko download body (DateParser kind 3).
 */
package unnamed;

import java.io.InputStream;

public final class StreamHandler extends DateParser {
    public StreamHandler(InputStream body, byte kind) {
        super(body, kind);
    }
}
