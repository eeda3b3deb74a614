/*
 * Checks which tab MainActivity shows when a tab closes, and when back closes a tab or the whole
 * activity. It also checks where back goes instead: to the add-on's page, to a panel, or out of
 * full screen. Tabs are opened with openTab() and createTab() and removed with closeTab(), and
 * back comes through onBackPressed() or through the page menu, whose items are clicked by label
 * with click().
 */
package dev.syrovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.geckoview.WebExtension;
import org.robolectric.RobolectricTestRunner;

import unnamed.Tab;

/** The rules tabs and back rest on: which tab shows after a close, what back closes, and when. */
@RunWith(RobolectricTestRunner.class)
public class TabRulesTest extends AppHarness {
    @Test
    public void closingShowsTheLeftNeighbourAndTheLastCloseOpensAFreshTab() {
        MainActivity a = start(null);
        Tab first = a.currentTab;
        Tab second = MainActivity.openTab(a, "about:blank#2", false, false, 14);
        Tab third = MainActivity.openTab(a, "about:blank#3", false, false, 14);
        // Each new tab gets a larger id than the tabs opened before it.
        assertTrue(first.id < second.id && second.id < third.id);
        a.closeTab(second);
        // Closing second, which is not the shown tab, leaves third shown.
        assertEquals(third, a.currentTab);
        a.closeTab(third);
        // With first and third left, closing the shown third shows first, its left neighbour.
        assertEquals(first, a.currentTab);
        Tab fourth = MainActivity.openTab(a, "about:blank#4", false, false, 14);
        a.showTab(first);
        a.closeTab(first);
        // first has no left neighbour, so its right neighbour fourth is shown, and first's session
        // is closed.
        assertEquals(fourth, a.currentTab);
        assertFalse(first.session.isOpen());
        a.closeTab(fourth);
        assertEquals(1, a.tabs.size());
        // Closing the only tab opens a fresh one at the home page, so the list never becomes
        // empty.
        assertEquals(a.homepageDefault, loaded(a.currentTab.session));
        // Closing a tab that is already gone leaves the list as it is.
        a.closeTab(fourth);
        assertEquals(1, a.tabs.size());
    }

    @Test
    public void onlyATabOpenedByAPageWithOthersBesideItClosesOnBack() {
        MainActivity a = start(null);
        Tab tab = a.currentTab;
        Tab opened = a.createTab("about:blank#opened", false, false, false);
        // Set by hand so that the tab counts as opened by a page.
        opened.openedFromPage = true;
        a.showTab(opened);
        // Back is pressed only once loading has ended.
        await(() -> !opened.loading);
        a.onBackPressed();
        assertEquals(tab, a.currentTab);
        assertFalse(a.tabs.contains(opened));

        Tab fresh = MainActivity.openTab(a, null, false, false, 14);
        await(() -> !fresh.loading);
        // fresh has no history to go back through.
        assertFalse(fresh.canGoBack);
        a.closeTab(tab);
        fresh.openedFromPage = true;
        // fresh is now the only tab, so even when it is marked as opened by a page, back has
        // nothing to leave and finishes the activity.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void theMenusBackOnlyActsWhereThereIsSomethingToLeave() {
        MainActivity a = start(null);
        // A new tab made from the page menu has no history, so the menu's back item keeps both
        // tabs and does not finish the activity.
        click(a.bars.barContainer, "Меню страницы");
        click(a.bars.scrim, "Новая");
        await(() -> !a.currentTab.loading);
        click(a.bars.barContainer, "Меню страницы");
        click(a.bars.scrim, "Назад");
        assertFalse(a.isFinishing());
        assertEquals(2, a.tabs.size());
        click(a.bars.barContainer, "Меню страницы");
        // With the all-tabs panel open, the menu's back item closes that panel and nothing else.
        click(a.bars.scrim, "Все вкладки");
        click(a.bars.barContainer, "Меню страницы");
        click(a.bars.scrim, "Назад");
        assertEquals(View.GONE, a.tabsPanel.getVisibility());
        assertFalse(a.isFinishing());
    }

    @Test
    public void backAsksTheAddonWhereItsPageIsShownAndLeavesFullScreenFirst() throws Exception {
        MainActivity a = start(null);
        a.openDevices("");
        a.onBackPressed();
        // Without a connected port, back closes the devices screen.
        assertNull(a.screenSession);
        WebExtension.Port port = connect(a);
        a.openDevices("");
        a.onBackPressed();
        // With a port connected, back is passed to the add-on as ui_back with target "devices",
        // and the screen stays open.
        assertEquals("devices", posted(port, "ui_back").get(0).getString("target"));
        assertNotNull(a.screenSession);

        event("{\"type\":\"link\",\"kind\":\"lock\",\"locked\":true}");
        // A lock event shows the add-on panel; back then posts ui_back with target "page", and the
        // panel stays shown.
        assertEquals(View.VISIBLE, a.addonPanel.getVisibility());
        a.onBackPressed();
        assertEquals("page", posted(port, "ui_back").get(1).getString("target"));
        assertEquals(View.VISIBLE, a.addonPanel.getVisibility());
        event("{\"type\":\"link\",\"kind\":\"lock\",\"locked\":false}");

        a.currentTab.session.getContentDelegate().onFullScreen(a.currentTab.session, true);
        idle();
        assertNotNull(a.fullScreenSession);
        // In full screen, back only leaves full screen, and the activity does not finish.
        a.onBackPressed();
        idle();
        assertNull(a.fullScreenSession);
        assertFalse(a.isFinishing());
    }
}
