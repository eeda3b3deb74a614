/*
 * The outcome of an upload: the HTTP status, the redirect URL if any, how long to wait before the
 * next request and the cookie to send with it.
 */
package unnamed;

import java.net.URL;

public final class UploadResponse {
    private final int code;
    private final URL redirectUrl;
    private final long nextRequestMillis;
    private final String cookie;

    public UploadResponse(int code, URL redirectUrl, long nextRequestMillis, String cookie) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
        this.cookie = cookie;
    }
}
