/*
 * Stand-in for GeckoView's org.mozilla.geckoview.WebResponse: the final URI, status code, headers
 * and body stream of a fetched resource.
 */
package org.mozilla.geckoview;

import java.io.InputStream;
import java.util.Map;

public class WebResponse extends WebMessage {
    public final int statusCode;
    public final Map<String, String> headers;
    public final InputStream body;

    WebResponse(String uri, int statusCode, Map<String, String> headers, InputStream body) {
        super(uri);
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }
}
