/*
 * Content of the add-on panel's session (an extension popup): a page that closes itself closes
 * the panel.
 */
package unnamed;

import dev.syrovo.MainActivity;

import org.mozilla.geckoview.GeckoSession;

public class AddonContentDelegate implements GeckoSession.ContentDelegate {
    public final MainActivity activity;

    public AddonContentDelegate(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCloseRequest(GeckoSession session) {
        if (session == activity.addonSession) activity.closeAddonPanel();
    }
}
