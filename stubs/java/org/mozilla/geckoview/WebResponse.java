/*
 * Stand-in for GeckoView's org.mozilla.geckoview.WebResponse: the final URI, headers and body
 * stream of a fetched resource (the error body for a failed status).
 */
package org.mozilla.geckoview;

import java.io.InputStream;
import java.util.Map;

public class WebResponse extends WebMessage {
    public final Map<String, String> headers;
    public final InputStream body;

    WebResponse(String uri, Map<String, String> headers, InputStream body) {
        super(uri);
        this.headers = headers;
        this.body = body;
    }
}
