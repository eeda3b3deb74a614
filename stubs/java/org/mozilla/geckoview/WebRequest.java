/*
 * Stand-in for GeckoView's org.mozilla.geckoview.WebRequest: a GET request for a URI, built with
 * WebRequest.Builder and performed by GeckoWebExecutor.fetch.
 */
package org.mozilla.geckoview;

public class WebRequest extends WebMessage {
    WebRequest(String uri) {
        super(uri);
    }

    public static class Builder {
        private final String uri;

        public Builder(String uri) {
            this.uri = uri;
        }

        public WebRequest build() {
            return new WebRequest(uri);
        }
    }
}
