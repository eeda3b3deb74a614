/*
 * Keeps one tab and its owning activity in step with GeckoView navigation events. Back and forward
 * availability is stored on the tab, and the bars are redrawn. A location change updates the tab
 * URL. For the devices page it then hands off to a posted tab task. Otherwise it records history
 * and refreshes the favicon when the host changes. It also completes a deferred selection and
 * refreshes the address bar and tab panels. A new-session request opens a tab with the same
 * privacy as this one and returns that tab's session.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import dev.syrovo.MainActivity;

import java.util.List;

import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.GeckoSession;

public final class NavigationListener implements GeckoSession.NavigationDelegate {
    public final Tab tab;
    public final MainActivity owner;

    public NavigationListener(Tab tab, MainActivity owner) {
        this.tab = tab;
        this.owner = owner;
    }

    @Override
    public final void onCanGoBack(GeckoSession session, boolean canGoBack) {
        // getClass throws on a null session, so it works as a null check.
        session.getClass();
        tab.canGoBack = canGoBack;
        owner.updateBars(tab);
    }

    @Override
    public final void onCanGoForward(GeckoSession session, boolean canGoForward) {
        session.getClass();
        tab.canGoForward = canGoForward;
        owner.updateBars(tab);
    }

    @Override
    public final void onLocationChange(GeckoSession session, final String url, final List list, final Boolean flag) {
        flag.getClass();
        session.getClass();
        list.getClass();
        final String pendingUrl = tab.pendingUrl;
        String url2;
        // A null URL is treated as an empty string from here on, so hostOf and equals never
        // receive null.
        if (url == null) {
            url2 = "";
        } else {
            url2 = url;
        }

        // Skip about:blank reports while a different URL is pending.
        if (url2.equals("about:blank") && pendingUrl != null && !pendingUrl.equals("about:blank")) {
            return;
        }

        // Every report that gets past the about:blank check clears the pending URL, so later
        // about:blank reports are handled normally.
        tab.pendingUrl = null;
        final String url3 = tab.url;
        owner.getClass();
        // Host comparison uses the old URL, read before tab.url is overwritten. Two pages on the
        // same host give true, and the existing favicon is kept.
        final boolean areEqual = MainActivity.safeHost(url3).equals(MainActivity.safeHost(url2));
        String value;
        if (url == null) {
            value = "";
        } else {
            value = url;
        }

        tab.url = value;
        // The devices page only gets a tab task posted to the main handler. None of the history,
        // favicon, selection or panel updates below run for it.
        if (owner.isMyDevices(value)) {
            owner.mainHandler.post(new TabTask(owner, tab, (byte)0));
        }
        else {
            tab.searchPending = false;
            // History is recorded only for non-private tabs outside stealth mode, and only for
            // URLs that start with "http".
            if (!tab.isPrivate && !owner.stealthMode) {
                final BrowserSearch search = owner.search;
                if (search == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("search");
                    throw null;
                }
                value = tab.url;
                if (TextHelper.startsWith(value, "http", false)) {
                    search.addHistory(value);
                    // While historyChanged stays set, no further delayed task is posted. History
                    // added in the meantime does not get a task of its own; the one already
                    // posted, 1.5 seconds out, covers it.
                    if (!search.historyChanged) {
                        search.historyChanged = true;
                        search.handler.postDelayed(new TaggedRunnable(search, (byte)8), 1500L);
                    }
                }
            }

            // The favicon is looked up again only when the host changed or the tab has none. The
            // cache is tried first. Only on a miss, for an http URL with a non-empty host, is
            // /favicon.ico requested under the tab's own scheme and port.
            if (!areEqual || tab.icon == null) {
                value = MainActivity.safeHost(tab.url);
                tab.icon = (Bitmap) owner.tabIconCache.get(value);
                if (tab.icon == null && value.length() > 0 && TextHelper.startsWith(tab.url, "http", false)) {
                    owner.fetchFavicon(value, Uri.parse(tab.url).getScheme() + "://" + Uri.parse(tab.url).getEncodedAuthority() + "/favicon.ico", false);
                }

                if (tab == owner.currentTab) {
                    owner.updateEngineButton();
                    owner.updateBars(tab);
                }
            }

            // A tab opened through onNewSession waits for its first location change before it is
            // bound and shown.
            if (tab.pendingSelect) {
                tab.pendingSelect = false;
                owner.bindCurrentTab();
                owner.showTab(tab);
            }

            owner.refreshAddress(tab);
            if (tab == owner.currentTab) {
                final AddressBarView bars = owner.bars;
                if (bars == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bars");
                    throw null;
                }

                // A location change in the current tab closes the panel if it is open.
                if (bars.panelOpen) {
                    bars.panelOpen = false;
                    bars.updateVisibility();
                }
            }

            final View tabsPanel = owner.tabsPanel;
            if (tabsPanel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tabsPanel");
                throw null;
            }

            // The tab list is redrawn only while the tabs panel is on screen.
            if (tabsPanel.getVisibility() == View.VISIBLE) {
                owner.renderTabs();
            }

            owner.tabsRefresher.refresh();
        }
    }

    @Override
    public final GeckoResult onNewSession(GeckoSession session, String url) {
        session.getClass();
        url.getClass();
        // The new tab inherits the opener's privacy. It is flagged as opened and as pendingSelect,
        // so its first location change selects it. The result is already resolved with the tab's
        // session.
        final boolean isPrivate = this.tab.isPrivate;
        final Tab tab = this.owner.createTab(url, false, false, isPrivate);
        tab.openedFromPage = true;
        tab.pendingSelect = true;
        // The engine opens the returned session and loads the address in it itself.
        tab.loaded = true;
        final GeckoResult fromValue = GeckoResult.fromValue(tab.session);
        fromValue.getClass();
        return fromValue;
    }
}
