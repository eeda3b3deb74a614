/*
 * Navigation of a screen session: a page that opens a new window gets the address in a new
 * browser tab instead.
 */
package unnamed;

import dev.syrovo.MainActivity;

import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.GeckoSession;

public final class TabNavDelegate implements GeckoSession.NavigationDelegate {
    public final MainActivity activity;

    public TabNavDelegate(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public GeckoResult<GeckoSession> onNewSession(GeckoSession session, String uri) {
        activity.mainHandler.post(new MessageHandler(activity, uri, (byte) 3));
        return null;
    }
}
