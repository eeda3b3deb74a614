/*
 * Stand-in for GeckoView's org.mozilla.geckoview.SessionPdfFileSaver. Only the engine step a is
 * used, which hands back the pending PDF result; no page is printed here.
 */
package org.mozilla.geckoview;

import org.mozilla.gecko.util.GeckoBundle;

public class SessionPdfFileSaver {
    public static GeckoResult a(SessionPdfFileSaver saver, GeckoResult result, GeckoBundle bundle) {
        return result;
    }
}
