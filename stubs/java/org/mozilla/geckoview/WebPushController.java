/*
 * Stand-in for GeckoView's org.mozilla.geckoview.WebPushController. Only two engine callbacks are
 * used (a failed and a delivered push); there is no push service here, so they do nothing.
 */
package org.mozilla.geckoview;

public class WebPushController {
    public static void a(Throwable exception) {
    }

    public static void b(String scope, byte[] data, Void result) {
    }
}
