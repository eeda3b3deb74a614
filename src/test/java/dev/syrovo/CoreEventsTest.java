package dev.syrovo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.geckoview.WebExtension;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The core's events (Native.onEvent) as the UI shows them, through ActionHandler kind 3 and MessageHandler. */
@RunWith(RobolectricTestRunner.class)
public class CoreEventsTest extends AppHarness {
    // Job 4: the route glyph of the page menu, and the lock panel shown and lifted; a malformed event is dropped.
    @Test
    public void routeAndLockEventsReachTheUi() throws Exception {
        MainActivity a = start(null);
        WebExtension.Port port = connect(a);
        click(root(a), "⋮");
        event("{\"type\":\"proxy\",\"routed\":true,\"via_name\":\"Home\"}");
        assertEquals("Маршрут: интернет через «Home». Нажмите, чтобы выбрать",
                ((View) a.bars.routeGlyph.getParent()).getContentDescription());
        event("{\"type\":\"link\",\"kind\":\"lock\",\"locked\":true}");
        assertEquals(View.VISIBLE, a.addonPanel.getVisibility());
        assertEquals(a.internalBase + "panel.html?mode=page#lock", loaded(a.addonSession));
        assertEquals(View.INVISIBLE, a.geckoView.getVisibility());
        event("{\"type\":\"link\",\"kind\":\"lock\",\"locked\":false}");
        assertEquals(View.GONE, a.addonPanel.getVisibility());
        assertEquals(View.VISIBLE, a.geckoView.getVisibility());
        int posted = port.getPostedMessages().size();
        event("{\"type\":\"proxy\",");
        assertEquals(posted, port.getPostedMessages().size());
    }

    // Stealth on replaces the tabs with a blank one, hides the component bar and wipes the history; off
    // brings the start page back. A request to leave it is asked and answered as stealth_answer.
    @Test
    public void stealthModeAndItsAnswer() throws Exception {
        MainActivity a = start(null);
        event("{\"type\":\"link\",\"kind\":\"lock\",\"locked\":false,\"denas\":true}");
        a.search.addHistory("https://seen.example/");
        event("{\"type\":\"stealth\",\"on\":true}");
        assertEquals(1, a.tabs.size());
        assertEquals("about:blank", a.currentTab.url);
        assertEquals(View.GONE, a.componentBar.barView.getVisibility());
        assertTrue(a.search.history.isEmpty());
        event("{\"type\":\"stealth\",\"on\":false}");
        assertEquals(a.internalBase + "start.html", a.currentTab.url);
        assertEquals(View.VISIBLE, a.componentBar.barView.getVisibility());

        event("{\"type\":\"stealth_ask\",\"nonce\":\"n1\",\"name\":\"Мама\"}");
        assertTrue(dialogText().contains("Мама просит снять режим невидимки"));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("n1", sent("stealth_answer").get(0).getString("nonce"));
        assertTrue(sent("stealth_answer").get(0).getBoolean("allow"));
    }

    // The device-PIN request: an empty PIN is refused on the spot, a typed one is sent, a wrong one is
    // cleared for a retry, and the core's "done" closes the dialog.
    @Test
    public void pinRequestToLeaveStealth() throws Exception {
        MainActivity a = start(null);
        event("{\"type\":\"stealth_ask\",\"kind\":\"device\",\"nonce\":\"n2\",\"name\":\"Папа\"}");
        AlertDialog ask = dialog();
        View leave = ask.getButton(DialogInterface.BUTTON_POSITIVE);
        leave.performClick();
        assertEquals("Введите PIN", a.stealthPinStatus.getText().toString());
        assertTrue(sent("stealth_answer").isEmpty());
        a.stealthPinInput.setText("1234");
        leave.performClick();
        assertEquals("1234", sent("stealth_answer").get(0).getString("pin"));
        assertFalse(leave.isEnabled());
        event("{\"type\":\"stealth_ask_result\",\"nonce\":\"n2\",\"ok\":false,\"wrong\":true,\"error\":\"Неверный PIN\"}");
        assertEquals("", a.stealthPinInput.getText().toString());
        assertEquals("Неверный PIN", a.stealthPinStatus.getText().toString());
        assertTrue(leave.isEnabled());
        event("{\"type\":\"stealth_ask_done\",\"nonce\":\"n2\"}");
        assertFalse(ask.isShowing());
    }

    // A tab set restores the saved tabs and starts tab sync; the "▣" of a tab with a snapshot asks the
    // core for it, and its image (or "нет ответа" after 15 s) fills the shots panel.
    @Test
    public void tabSetsFeedTabSyncAndTheShotsPanel() throws Exception {
        MainActivity a = start(null);
        event("{\"type\":\"tabs\",\"kind\":\"set\",\"set\":{\"tabs\":[{\"url\":\"https://a.example/\",\"title\":\"A\","
                + "\"selected\":true,\"snapshot\":{\"hash\":\"h1\"}}]}}");
        assertEquals(1, a.tabs.size());
        assertEquals("https://a.example/", a.currentTab.url);
        assertEquals("enter", sent("tabs_sets").get(0).getString("for"));
        assertTrue(a.tabsRefresher.active);

        click(root(a), "⋮");
        click(root(a), "Все вкладки");
        click(root(a), "▣");
        assertEquals("h1", sent("tabs_snapshot").get(0).getString("hash"));
        assertEquals(View.VISIBLE, a.shotsPanel.getVisibility());
        event("{\"type\":\"tabs\",\"kind\":\"snapshot\",\"hash\":\"h1\",\"data\":\"" + PNG + "\"}");
        assertNotNull(find(a.shotsList, "Снимок вкладки"));

        a.onBackPressed();
        click(root(a), "▣");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertTrue(text(a.shotsList).contains("Снимок не открыть: нет ответа"));
    }

    // Badges set the component bar's counts, the update mark and progress; a rising unread count in the
    // title bar shows the chats card.
    @Test
    public void badgesAndTitleBarUpdateTheComponentBar() throws Exception {
        MainActivity a = start(null);
        event("{\"type\":\"badges\",\"comm\":3,\"devices\":2,\"update\":true,\"update_pct\":40}");
        assertEquals("3", badge(a, "comm").getText().toString());
        assertEquals(View.VISIBLE, badge(a, "comm").getVisibility());
        assertEquals("1", badge(a, "devices").getText().toString());
        assertEquals("● " + Native.INSTANCE.browserVersion(a), a.componentBar.versionLabel.getText().toString());
        assertEquals(40, ((ProgressBar) a.componentBar.barView.getChildAt(1)).getProgress());

        event("{\"type\":\"titlebar\",\"comm\":{\"unread\":1}}");
        assertNull(a.componentCard.popup);
        event("{\"type\":\"titlebar\",\"comm\":{\"unread\":2}}");
        assertTrue(a.componentCard.popup.isShowing());
    }

    static TextView badge(MainActivity a, String key) {
        return (TextView) ((ViewGroup) a.componentBar.tilesByKey.get(key)).getChildAt(1);
    }

    // An update download shows its progress; an available version is offered once and its install goes to
    // the core; the downloaded APK opens the installer, or the settings page where installs are allowed.
    @Test
    public void updatesShowProgressOfferTheInstallAndOpenTheInstaller() throws Exception {
        MainActivity a = start(null);
        event("{\"type\":\"update\",\"status\":\"downloading\",\"got\":512,\"size\":2048}");
        assertEquals(25, ((ProgressBar) a.componentBar.barView.getChildAt(1)).getProgress());
        event("{\"type\":\"update\",\"status\":\"available\",\"latest\":\"2.0\",\"size\":1500000}");
        AlertDialog offer = dialog();
        assertTrue(dialogText().contains("Доступна версия 2.0"));
        assertTrue(dialogText().contains("(2 МБ)"));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, sent("update_install").size());
        event("{\"type\":\"update\",\"status\":\"ready\",\"latest\":\"2.0\"}");
        assertSame(offer, dialog());

        event("{\"type\":\"update_apk\",\"path\":\"" + a.getFilesDir() + "/u.apk\"}");
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", shadowOf(a).getNextStartedActivity().getAction());
        shadowOf(a.getPackageManager()).setCanRequestPackageInstalls(true);
        event("{\"type\":\"update_apk\",\"path\":\"" + a.getFilesDir() + "/u.apk\"}");
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://dev.syrovo.files/files/u.apk", install.getData().toString());
    }

    // A site's request for the cloud is asked and answered; the core's cancel drops its dialog.
    @Test
    public void siteAskIsAnsweredOrDropped() throws Exception {
        start(null);
        event("{\"type\":\"site_ask\",\"kind\":\"denas\",\"id\":7,\"site\":\"s.example\"}");
        assertTrue(dialogText().contains("s.example хочет доступ к Облаку"));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(sent("site_answer").get(0).getBoolean("allow"));
        event("{\"type\":\"site_ask\",\"kind\":\"denas\",\"id\":8,\"site\":\"t.example\"}");
        AlertDialog second = dialog();
        event("{\"type\":\"site_ask_cancel\",\"id\":8}");
        assertFalse(second.isShowing());
    }

    // notify asks for the notification permission once; an error within a minute of a scanned pairing code
    // shows its dialog once, later ones go to the extension; comm_choice opens the chats; pin_ok for the
    // history lets the history out.
    @Test
    public void notifyPairingErrorCommChoiceAndHistoryPin() throws Exception {
        MainActivity a = start(null);
        WebExtension.Port port = connect(a);
        prefs().edit().remove("asked_notifications").commit();
        event("{\"type\":\"notify\",\"id\":\"x\",\"title\":\"T\",\"body\":\"B\"}");
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(a).getNextStartedActivity().getAction());
        event("{\"type\":\"notify\",\"id\":\"y\",\"title\":\"T\",\"body\":\"B\"}");
        assertNull(shadowOf(a).getNextStartedActivity());

        deliver(port, "{\"type\":\"scan_qr\"}");
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("text", "https://amanat.example/?pair=42"));
        event("{\"type\":\"error\",\"text\":\"Код устарел\"}");
        assertTrue(dialogText().contains("Устройство не привязано"));
        assertTrue(dialogText().contains("Код устарел"));
        event("{\"type\":\"error\",\"text\":\"Другое\"}");
        assertEquals(1, posted(port, "error").size());

        event("{\"type\":\"comm_choice\"}");
        assertEquals("comm", a.currentScreen);
        assertTrue(posted(port, "comm_choice").isEmpty());

        a.search.addHistory("https://seen.example/");
        event("{\"type\":\"pin_ok\",\"purpose\":\"history\"}");
        deliver(port, "{\"type\":\"browser_history\"}");
        assertEquals("https://seen.example/",
                posted(port, "browser_history").get(0).getJSONArray("items").getJSONObject(0).getString("url"));
    }
}
