/*
 * Toolbar action of the attached extension (uBlock Origin): its state (badge) is kept for the
 * settings, and its popup opens in the add-on panel.
 */
package unnamed;

import dev.syrovo.MainActivity;

import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.GeckoSession;
import org.mozilla.geckoview.WebExtension;

public final class ActionDelegate implements WebExtension.ActionDelegate {
    public final MainActivity activity;

    public ActionDelegate(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBrowserAction(WebExtension extension, GeckoSession session, WebExtension.Action action) {
        activity.ublockAction = action;
    }

    @Override
    public GeckoResult<GeckoSession> onTogglePopup(WebExtension extension, WebExtension.Action action) {
        return GeckoResult.fromValue(activity.openAddonSession(extension));
    }

    @Override
    public GeckoResult<GeckoSession> onOpenPopup(WebExtension extension, WebExtension.Action action) {
        return GeckoResult.fromValue(activity.openAddonSession(extension));
    }
}
