/*
 * Stand-in for GeckoView's org.mozilla.geckoview.WebMessage: what a request and a response share,
 * the URI.
 */
package org.mozilla.geckoview;

public abstract class WebMessage {
    public final String uri;

    protected WebMessage(String uri) {
        this.uri = uri;
    }
}
