/*
 * Drives the main activity under Robolectric through the browser's user-facing flows and checks
 * views, preferences, toasts and outgoing messages after each step. Pages come from a local HTTP
 * server whose handler page() registers the first time a test asks for a page. The handler counts
 * page requests so a test can tell a real reload happened. Steps open menus and press buttons by
 * their visible labels, so the Russian label strings here must match the app's text exactly.
 */
package dev.syrovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.geckoview.GeckoSession;
import org.mozilla.geckoview.WebExtension;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import unnamed.Tab;

/** The browser's jobs, each driven as a user meets it. */
@RunWith(RobolectricTestRunner.class)
public class BrowserJobsTest extends AppHarness {
    /** Requests the local server has answered. */
    private final AtomicInteger hits = new AtomicInteger();
    /**
     * Guards the one-time handler registration in page(). JUnit makes a new instance for each
     * test, so the flag starts false in every test.
     */
    private boolean serving;

    /** The address of a page on the local server: its title is the path's name, its text says "cat dog cat bird cat". It also serves a site icon. */
    private String page(String path) throws Exception {
        // The catch-all handler for "/" is added on the first call only; later calls just build
        // the address.
        if (!serving) {
            serving = true;
            // Decoded once here and reused for every favicon request.
            byte[] icon = Base64.getDecoder().decode(PNG);
            server().createContext("/", exchange -> {
                String asked = exchange.getRequestURI().getPath();
                boolean isIcon = asked.equals("/favicon.ico");
                // Favicon fetches are not counted, so hits reflects page loads alone; the reload
                // check relies on this.
                if (!isIcon) hits.incrementAndGet();
                // The title is the path without its leading slash: "/alpha" gives the title
                // "alpha", which the tests wait for.
                byte[] body = isIcon ? icon : ("<html><head><title>" + asked.substring(1)
                        + "</title></head><body>cat dog cat bird cat</body></html>").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", isIcon ? "image/png" : "text/html; charset=utf-8");
                // Sending the exact body length makes the response fixed-length rather than
                // chunked.
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
        }
        // The port is read from the bound server address rather than assumed.
        return "http://127.0.0.1:" + server().getAddress().getPort() + path;
    }

    /**
     * Covers each way the address bar treats input: an address as typed, a bare host given a
     * scheme, free text searched, blank input ignored, a keyword opening the device screen, and a
     * PIN in stealth mode.
     */
    @Test
    public void addressBarLoadsAddressesSearchesAndOpensDevices() throws Exception {
        MainActivity a = start(null);
        String url = page("/alpha");
        open(a, url);
        // Waits for the title as well as the URL because the title arrives only after the page is
        // parsed.
        await(() -> a.currentTab.url.equals(url) && a.currentTab.title.equals("alpha"));
        assertEquals(url, a.address.getText().toString());

        // A bare host with a path gets the https scheme. Only the requested load is checked, with
        // no wait, since this host does not resolve.
        open(a, "page.invalid/x");
        assertEquals("https://page.invalid/x", loaded(a.currentTab.session));
        type(a.address, "cats and dogs");
        click(a.bars.barContainer, "➜");
        assertEquals("https://duckduckgo.com/?q=cats+and+dogs", loaded(a.currentTab.session));

        // Blank input loads nothing: the last load is still the earlier search.
        type(a.address, "  ");
        click(a.bars.barContainer, "➜");
        assertEquals("https://duckduckgo.com/?q=cats+and+dogs", loaded(a.currentTab.session));

        // This keyword opens the screen panel with its own session instead of loading in the tab.
        open(a, "my_devices");
        assertEquals(View.VISIBLE, a.screenPanel.getVisibility());
        assertEquals(a.myDevicesBase + "?view=screen", loaded(a.screenSession));

        // With the core reporting stealth on, "pin NNNN" is taken as a PIN. It goes out as a
        // stealth_pin message and the bar is cleared rather than searched.
        event("{\"type\":\"stealth\",\"on\":true}");
        open(a, "pin 4711");
        assertEquals("4711", sent("stealth_pin").get(0).getString("pin"));
        assertEquals("", a.address.getText().toString());
        // Lets the tab settle so no load is still running when the test ends.
        await(() -> !a.currentTab.loading);
    }

    /**
     * Typing the host of a visited page one character at a time completes inline. The whole host
     * shows, and the selection starts after the typed part: after three characters of the host the
     * selection start is 3.
     */
    @Test
    public void typingCompletesFromHistoryAndListsSuggestions() throws Exception {
        MainActivity a = start(null);
        String first = page("/first");
        String second = page("/second");
        load(a, first);
        load(a, second);
        String host = Uri.parse(first).getHost();
        for (int typed = 1; typed <= 3; typed++) {
            type(a.address, host.substring(typed - 1, typed));
            assertEquals(host, a.address.getText().toString());
            assertEquals(typed, a.address.getSelectionStart());
        }
        await(() -> a.suggestPopup.isShowing());
        assertEquals(2, a.suggestPopup.getListView().getAdapter().getCount());
        assertEquals("\u27F2  " + second.substring(7), a.suggestPopup.getListView().getAdapter().getItem(0));
        // Choosing the second row loads the older page and closes the popup.
        a.suggestPopup.performItemClick(1);
        await(() -> a.currentTab.url.equals(first));
        assertFalse(a.suggestPopup.isShowing());
        // Once the typed text holds a space, no completion is added and the text stays exactly as
        // typed.
        a.address.setText("");
        type(a.address, host.substring(0, 3) + " x");
        assertEquals(host.substring(0, 3) + " x", a.address.getText().toString());
    }

    /**
     * The button shows the chosen engine's first letter. The menu marks the current engine with a
     * check and pads the others with spaces so the names line up.
     */
    @Test
    public void engineMenuChoosesTheSearchEngine() throws Exception {
        MainActivity a = start(null);
        WebExtension.Port port = connect(a);
        assertEquals("D", a.engineButton.getText().toString());
        a.engineButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("\u2713 DuckDuckGo", menu.getMenu().getItem(0).getTitle().toString());
        assertEquals("    Google", menu.getMenu().getItem(1).getTitle().toString());
        // The choice of the second engine is checked in four places: the button letter, the saved
        // preference, the app_settings message posted to the extension port, and the search URL
        // built for a plain word.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        assertEquals("G", a.engineButton.getText().toString());
        assertEquals("google", a.getSharedPreferences("browser", 0).getString("engine", null));
        assertEquals("google", posted(port, "app_settings").get(0).getString("engine"));
        open(a, "cats");
        assertEquals("https://www.google.com/search?q=cats", loaded(a.currentTab.session));
        await(() -> !a.currentTab.loading);
    }

    @Test
    public void tabsPanelOpensListsSwitchesAndClosesTabs() throws Exception {
        MainActivity a = start(null);
        String url = page("/alpha");
        load(a, url);
        Tab first = a.currentTab;
        // The page menu opens from the bar container; its items then appear over the scrim.
        click(a.bars.barContainer, "Меню страницы");
        click(a.bars.scrim, "Все вкладки");
        // The new tab becomes current and loads the default homepage, giving two tabs.
        click(a.tabsPanel, "+ Новая");
        assertEquals(2, a.tabs.size());
        assertEquals(a.homepageDefault, loaded(a.currentTab.session));
        click(a.bars.barContainer, "Меню страницы");
        // A third tab, private; the tab list later prefixes its title with the private marker.
        click(a.bars.scrim, "Приватная");
        assertTrue(a.currentTab.isPrivate);

        click(a.bars.barContainer, "Меню страницы");
        click(a.bars.scrim, "Все вкладки");
        assertEquals(View.VISIBLE, a.tabsPanel.getVisibility());
        assertNotNull(find(a.tabsList, "alpha"));
        assertNotNull(find(a.tabsList, url));
        // The icon arrives from the server's favicon route asynchronously, so the row's first
        // child is checked as an image only once the tab has one.
        await(() -> first.icon != null);
        assertTrue(((ViewGroup) clickable(a.tabsList, "alpha")).getChildAt(0) instanceof ImageView);
        assertNotNull(find(a.tabsList, "Новая вкладка"));
        assertNotNull(find(a.tabsList, "Приватная · Новая вкладка"));
        // Tapping a row closes the panel, switches to that tab and puts its URL back in the
        // address bar.
        click(a.tabsList, "alpha");
        assertEquals(View.GONE, a.tabsPanel.getVisibility());
        assertEquals(first, a.currentTab);
        assertEquals(url, a.address.getText().toString());

        click(a.bars.barContainer, "Меню страницы");
        click(a.bars.scrim, "Все вкладки");
        // Closing the first row leaves two tabs, and the new first tab becomes current.
        click(a.tabsList.getChildAt(0), "✕");
        assertEquals(2, a.tabs.size());
        assertEquals(a.tabs.get(0), a.currentTab);
        // Closing the last two does not leave zero tabs: one fresh, non-private tab remains on the
        // default homepage.
        click(a.tabsList.getChildAt(0), "✕");
        click(a.tabsList.getChildAt(0), "✕");
        assertEquals(1, a.tabs.size());
        assertEquals(a.homepageDefault, loaded(a.currentTab.session));
        assertFalse(a.currentTab.isPrivate);
    }

    /**
     * The served text holds three "cat", so counts run n/3. "▼" steps forward and "▲" steps back
     * with wrap-around: from 2/3, two steps back give 1/3 and then 3/3.
     */
    @Test
    public void findBarCountsAndStepsThroughMatches() throws Exception {
        MainActivity a = start(null);
        load(a, page("/alpha"));
        click(a.bars.barContainer, "Меню страницы");
        click(a.bars.scrim, "Найти на странице");
        assertEquals(View.VISIBLE, a.findBar.getVisibility());
        type(a.findInput, "cat");
        assertEquals("1/3", a.findCount.getText().toString());
        click(a.findBar, "▼");
        assertEquals("2/3", a.findCount.getText().toString());
        click(a.findBar, "▲");
        click(a.findBar, "▲");
        assertEquals("3/3", a.findCount.getText().toString());
        // Closing clears the count so a stale number is not shown the next time.
        click(a.findBar, "✕");
        assertEquals(View.GONE, a.findBar.getVisibility());
        assertEquals("", a.findCount.getText().toString());
    }

    @Test
    public void pageMenuNavigatesBookmarksZoomsAndOpensTabs() throws Exception {
        MainActivity a = start(null);
        WebExtension.Port port = connect(a);
        String first = page("/first");
        String second = page("/second");
        load(a, first);
        load(a, second);
        click(a.bars.barContainer, "Меню страницы");
        click(a.bars.scrim, "Назад");
        // Waiting for canGoForward as well as the URL ensures history has updated before the
        // forward step.
        await(() -> a.currentTab.url.equals(first) && a.currentTab.canGoForward);
        click(a.bars.barContainer, "Меню страницы");
        click(a.bars.scrim, "Вперёд");
        await(() -> a.currentTab.url.equals(second) && !a.currentTab.loading);
        // The URL does not change on reload, so the server's request count shows that one
        // happened.
        int before = hits.get();
        click(a.bars.barContainer, "Меню страницы");
        click(a.bars.scrim, "Перезагрузить");
        await(() -> hits.get() > before && !a.currentTab.loading);

        click(a.bars.barContainer, "Меню страницы");
        // Bookmarking is checked locally, by toast, and in the full list posted to the extension.
        // Removal posts a second, empty list.
        click(a.bars.scrim, "В закладки");
        assertTrue(a.bookmarks.contains(second));
        assertEquals("Добавлено в закладки — Облако → «Закладки»", ShadowToast.getTextOfLatestToast());
        assertEquals(second, posted(port, "browser_bookmarks").get(0).getJSONArray("items").getJSONObject(0).getString("url"));
        click(a.bars.barContainer, "Меню страницы");
        click(a.bars.scrim, "Убрать из закладок");
        assertFalse(a.bookmarks.contains(second));
        assertEquals(0, posted(port, "browser_bookmarks").get(1).getJSONArray("items").length());

        click(a.bars.barContainer, "Меню страницы");
        // Each + adds 10%: two give 120%, saved as 1.2 and applied as the engine's font size
        // factor. "−" returns to 1.1, and tapping the percentage label resets to 100%.
        click(a.bars.scrim, "+");
        click(a.bars.scrim, "+");
        assertNotNull(find(a.bars.scrim, "120%"));
        assertEquals(1.2f, a.getSharedPreferences("amanat", 0).getFloat("zoom", 0), 1e-4);
        assertEquals(1.2f, a.runtime.getSettings().getFontSizeFactor(), 1e-4);
        click(a.bars.scrim, "−");
        assertEquals(1.1f, a.runtime.getSettings().getFontSizeFactor(), 1e-4);
        click(a.bars.scrim, "110%");
        assertNotNull(find(a.bars.scrim, "100%"));
        assertEquals(1.0f, a.runtime.getSettings().getFontSizeFactor(), 1e-4);

        // The zoom controls keep the menu open, so "Новая" is tapped without reopening it.
        click(a.bars.scrim, "Новая");
        assertEquals(2, a.tabs.size());
        assertFalse(a.currentTab.isPrivate);
        click(a.bars.barContainer, "Меню страницы");
        click(a.bars.scrim, "Приватная");
        assertTrue(a.currentTab.isPrivate);
        click(a.bars.barContainer, "Меню страницы");
        click(a.bars.scrim, "Все вкладки");
        assertEquals(View.VISIBLE, a.tabsPanel.getVisibility());
        // Three rows: the page, the new tab and the private one.
        assertEquals(3, a.tabsList.getChildCount());
    }

    @Test
    public void systemBackClosesLayersThenGoesBackThenFinishes() throws Exception {
        MainActivity a = start(null);
        String first = page("/first");
        String second = page("/second");
        load(a, first);
        load(a, second);
        Tab tab = a.currentTab;
        // Four layers are opened in order: find bar, tabs panel, add-on panel from the stealth
        // item, then the page menu. Back must close the newest first.
        click(a.bars.barContainer, "Меню страницы");
        click(a.bars.scrim, "Найти на странице");
        click(a.bars.barContainer, "Меню страницы");
        click(a.bars.scrim, "Все вкладки");
        click(a.bars.barContainer, "Меню страницы");
        click(a.bars.scrim, "Режим невидимки");
        click(a.bars.barContainer, "Меню страницы");
        assertEquals(View.VISIBLE, a.bars.scrim.getVisibility());

        // Each press closes one layer, from the last opened to the first.
        a.onBackPressed();
        assertEquals(View.GONE, a.bars.scrim.getVisibility());
        a.onBackPressed();
        assertEquals(View.GONE, a.addonPanel.getVisibility());
        assertEquals(View.VISIBLE, a.tabsPanel.getVisibility());
        a.onBackPressed();
        assertEquals(View.GONE, a.tabsPanel.getVisibility());
        assertEquals(View.VISIBLE, a.findBar.getVisibility());
        a.onBackPressed();
        assertEquals(View.GONE, a.findBar.getVisibility());

        // The page opens a window: the engine asks for a session and loads the address in it.
        GeckoSession opened = value(tab.session.getNavigationDelegate().onNewSession(tab.session, first));
        opened.open(a.runtime);
        opened.loadUri(first);
        // A window opened by a page becomes its own current tab.
        await(() -> a.currentTab != tab && a.currentTab.url.equals(first) && !a.currentTab.loading);
        // Back in a tab opened by a page closes that tab and returns to its opener.
        a.onBackPressed();
        assertEquals(1, a.tabs.size());
        assertEquals(tab, a.currentTab);
        // Back in the opener, which has history, goes back a page instead of closing.
        a.onBackPressed();
        await(() -> tab.url.equals(first) && !tab.loading);
        // A new tab has no history and was opened by no page: back leaves the app.
        click(a.bars.barContainer, "Меню страницы");
        click(a.bars.scrim, "Новая");
        await(() -> !a.currentTab.loading);
        assertFalse(a.isFinishing());
        // Only with no layer, no history and no opener left does back finish the activity.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void intentsOpenTabsAndScreens() throws Exception {
        // At a cold start the screen waits until the built-in extension's base is known.
        MainActivity a = start(new Intent("dev.syrovo.OPEN_NOTIFY").putExtra("url", "communicator").putExtra("chat", "c 1"));
        // The chat extra is URL-encoded into the screen address: "c 1" becomes "c%201".
        assertEquals("comm", a.currentScreen);
        assertEquals(a.commBase + "?view=screen&chat=c%201", loaded(a.screenSession));
        assertEquals(1, a.tabs.size());
        // A VIEW intent with an http address opens a new tab rather than reusing the current one.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page("/shared"))));
        assertEquals(2, a.tabs.size());
        assertEquals(page("/shared"), loaded(a.currentTab.session));

        controller.newIntent(new Intent("dev.syrovo.OPEN_NOTIFY").putExtra("url", "my_devices"));
        assertEquals(a.myDevicesBase + "?view=screen", loaded(a.screenSession));
        // A fragment on the keyword is carried onto the screen address.
        controller.newIntent(new Intent("dev.syrovo.OPEN_NOTIFY").putExtra("url", "my_devices#updates"));
        assertEquals(a.myDevicesBase + "?view=screen#updates", loaded(a.screenSession));
        // An ordinary address in a notify intent closes the screen, leaving screenSession null,
        // and opens in a new tab.
        controller.newIntent(new Intent("dev.syrovo.OPEN_NOTIFY").putExtra("url", "http://box.dht/x"));
        assertNull(a.screenSession);
        assertEquals(3, a.tabs.size());
        assertEquals("http://box.dht/x", loaded(a.currentTab.session));
        // The NEED_DEVICE extra alone, with no action, opens the storage need-device view.
        controller.newIntent(new Intent().putExtra("dev.syrovo.NEED_DEVICE", true));
        assertEquals(a.myDevicesBase + "?view=screen#storage/need-device", loaded(a.screenSession));
        await(() -> a.tabs.stream().noneMatch(t -> t.loading));
    }

    @Test
    public void componentBarSwitchesScreensAndItsCardLinksAct() throws Exception {
        MainActivity a = start(null);
        View bar = a.componentBar.barView;
        // Each component label loads its screen and hides the browser bar; "Браузер" drops the
        // screen session and shows the bar again.
        click(bar, "Общение");
        assertEquals(a.commBase + "?view=screen", loaded(a.screenSession));
        assertEquals(View.GONE, a.bars.barContainer.getVisibility());
        // Storage and device switching share one base and differ only in the fragment.
        click(bar, "Облако");
        assertEquals(a.myDevicesBase + "?view=screen#storage", loaded(a.screenSession));
        click(bar, "Устройства");
        assertEquals(a.myDevicesBase + "?view=screen#switch", loaded(a.screenSession));
        click(bar, "Терминал");
        assertEquals(a.termBase + "?view=screen", loaded(a.screenSession));
        click(bar, "Браузер");
        assertNull(a.screenSession);
        assertEquals(View.GONE, a.screenPanel.getVisibility());
        assertEquals(View.VISIBLE, a.bars.barContainer.getVisibility());

        View cloud = find(bar, "Облако");
        while (!cloud.isLongClickable()) cloud = (View) cloud.getParent();
        cloud.performLongClick();
        assertTrue(a.componentCard.popup.isShowing());
        // The card's link closes the card, clearing its popup field, and opens the same screen a
        // tap would.
        click(a.componentCard.container, "Открыть Облако →");
        assertNull(a.componentCard.popup);
        assertEquals(a.myDevicesBase + "?view=screen#storage", loaded(a.screenSession));
    }

    @Test
    public void homepageIsSetClearedAndLoadedInBlankTabs() throws Exception {
        MainActivity a = start(null);
        WebExtension.Port port = connect(a);
        String home = page("/home");
        // A homepage set by the extension is saved, confirmed by toast and echoed back in
        // app_settings.
        deliver(port, new JSONObject().put("type", "set_homepage").put("url", home).toString());
        assertEquals(home, a.getSharedPreferences("amanat", 0).getString("homepage", null));
        assertEquals("Домашняя страница: " + home, ShadowToast.getTextOfLatestToast());
        assertEquals(home, posted(port, "app_settings").get(0).getString("home"));
        click(a.bars.barContainer, "Меню страницы");
        // A tab added from the menu still loads the default homepage; only the next start opens
        // the saved one.
        click(a.bars.scrim, "Новая");
        assertEquals(a.homepageDefault, loaded(a.currentTab.session));

        MainActivity next = start(null);
        assertEquals(home, loaded(next.currentTab.session));
        await(() -> next.currentTab.url.equals(home) && !next.currentTab.loading);

        // An empty URL resets the homepage: an empty string is stored, and the next start loads
        // the default again.
        deliver(port, "{\"type\":\"set_homepage\",\"url\":\"\"}");
        assertEquals("", a.getSharedPreferences("amanat", 0).getString("homepage", null));
        assertEquals("Домашняя страница — стартовая страница Amanat", ShadowToast.getTextOfLatestToast());
        MainActivity last = start(null);
        assertEquals(last.homepageDefault, loaded(last.currentTab.session));
    }

    @Test
    public void lifecycleSendsTheCoreWhatTheScreenDoes() throws Exception {
        // Resets static notification state so an earlier test cannot change what this start sends.
        unnamed.TransferNotifications.stopped = false;
        unnamed.TransferNotifications.lastState = null;
        MainActivity a = start(null);
        // One start sends one tab pull, one stealth query, a resume with away time 0 and not busy,
        // one each of link ping, update and badge state, and two link_state messages.
        assertEquals(1, sent("tabs_pull").size());
        assertEquals(1, sent("stealth_asks").size());
        JSONObject resume = sent("app_resume").get(0);
        assertEquals(0, resume.getLong("away_ms"));
        assertFalse(resume.getBoolean("busy"));
        for (String type : new String[]{"link_ping", "update_state", "badges_state"}) assertEquals(type, 1, sent(type).size());
        assertEquals(2, sent("link_state").size());

        // The core answers the pull with this device's saved tab set; the next start pulls again.
        event("{\"type\":\"tabs\",\"kind\":\"set\",\"set\":{\"tabs\":[]}}");
        // A touch marks the UI active; pausing and stopping then send active false.
        a.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(sent("ui_active").get(0).getBoolean("active"));
        controller.pause().stop();
        assertFalse(sent("ui_active").get(1).getBoolean("active"));
        // The restart repeats the pull, stealth query, resume and ping. away_ms is only checked as
        // non-negative because real time passes.
        controller.start().resume();
        idle();
        assertEquals(2, sent("tabs_pull").size());
        assertEquals(2, sent("stealth_asks").size());
        assertTrue(sent("app_resume").get(1).getLong("away_ms") >= 0);
        assertEquals(2, sent("link_ping").size());
    }
}
