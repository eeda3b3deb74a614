/*
 * Tabs that the attached extension opens become browser tabs (shown on their first load when
 * asked to be active); its options page opens in a tab.
 */
package unnamed;

import dev.syrovo.MainActivity;

import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.GeckoSession;
import org.mozilla.geckoview.WebExtension;

public final class TabDelegate implements WebExtension.TabDelegate {
    public final MainActivity activity;

    public TabDelegate(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public GeckoResult<GeckoSession> onNewTab(WebExtension source, WebExtension.CreateTabDetails details) {
        Tab tab = activity.createTab(details.url, false, false, false);
        if (details.url != null) tab.url = details.url;
        tab.pendingSelect = !Boolean.FALSE.equals(details.active);
        return GeckoResult.fromValue(tab.session);
    }

    @Override
    public void onOpenOptionsPage(WebExtension extension) {
        activity.openExtensionOptions(extension);
    }
}
