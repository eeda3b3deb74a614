/*
 * Tests how the main activity handles the content blocker through GeckoView's WebExtension
 * controller. A copy installed before start is attached and its update check recorded; a missing
 * one is offered once. An install from a locally served package raises a prompt that gives the
 * permissions in words. engine() creates the runtime and stores it in the activity's static field,
 * so what a test installs is the runtime the activity then uses. xpi() builds a minimal package
 * holding only a manifest.
 */
package dev.syrovo;

import android.content.DialogInterface;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.geckoview.GeckoRuntime;
import org.mozilla.geckoview.GeckoRuntimeSettings;
import org.mozilla.geckoview.WebExtension;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Job 5, the content blocker (uBlock Origin) in the engine's extension controller. */
@RunWith(RobolectricTestRunner.class)
public class ContentBlockerTest extends AppHarness {
    /**
     * Extension id written into the test package's manifest and used for the built-in install.
     */
    static final String ID = "uBlock0@developer.example";

    static GeckoRuntime engine() {
        // Stored in the shared static so the activity started next uses this runtime and sees what
        // the test installed.
        MainActivity.sharedRuntime = GeckoRuntime.create(RuntimeEnvironment.getApplication(), new GeckoRuntimeSettings.Builder().build());
        return MainActivity.sharedRuntime;
    }

    // Installed before the start: it is attached and updated once a day; its popup opens in the add-on
    // panel, and without an options page a toast says so.
    @Test
    public void installedBlockerIsAttachedAndItsPopupAndOptionsOpen() {
        WebExtension[] ubo = new WebExtension[1];
        // The one-slot array holds the extension handed to the asynchronous accept callback.
        engine().getWebExtensionController().ensureBuiltIn("ubo.xpi", ID).accept(e -> ubo[0] = e, null);
        MainActivity a = start(null);
        assertSame(ubo[0], a.ublockExtension);
        long checked = prefs().getLong("ubo_checked", 0);
        // Start records a positive time stamp; a second start keeps the same value, so no new
        // check ran.
        assertTrue(checked > 0);

        // Opening the popup shows the add-on panel on the dedicated add-on session.
        ubo[0].getActionDelegate().onOpenPopup(ubo[0], new WebExtension.Action("3"));
        assertEquals(View.VISIBLE, a.addonPanel.getVisibility());
        assertSame(a.addonSession, a.addonView.getSession());
        assertEquals("Расширение", a.addonTitle.getText().toString());
        ubo[0].getTabDelegate().onOpenOptionsPage(ubo[0]);
        assertEquals("У расширения нет настроек", ShadowToast.getTextOfLatestToast());

        a.finish();
        start(null);
        assertEquals(checked, prefs().getLong("ubo_checked", 0));
    }

    // Missing at the start, it is offered once (the download fails here: no outside network).
    @Test
    public void missingBlockerIsOfferedOnce() throws Exception {
        // Clears the flag so this start counts as the first.
        prefs().edit().remove("ubo_offered").commit();
        start(null);
        assertTrue(prefs().getBoolean("ubo_offered", false));
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("uBlock Origin не установлен"));
        assertTrue(ShadowToast.showedToast("Загружаю uBlock Origin…"));
        int toasts = ShadowToast.shownToastCount();
        start(null);
        idle();
        // The second start shows no further toast, so the offer is not repeated.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    // The install prompt lists the permissions in words; refused, nothing is installed; allowed, the
    // blocker is installed, attached at the next start, and its options open in a tab.
    @Test
    public void installPromptListsPermissionsInWords() throws Exception {
        MainActivity a = start(null);
        // Served locally so the install needs no outside network.
        String uri = serve("/ubo.xpi", xpi());
        WebExtension[] done = new WebExtension[1];
        Throwable[] failed = new Throwable[1];
        a.runtime.getWebExtensionController().install(uri, "manager").accept(e -> done[0] = e, e -> failed[0] = e);
        await(() -> dialog() != null);
        String prompt = dialogText();
        assertTrue(prompt.contains("Установить «uBlock Origin»?"));
        // Known permissions become phrases, while nativeMessaging appears under its raw name; five
        // manifest entries yield four lines.
        assertTrue(prompt.contains("• хранить свои настройки и списки фильтров\n• видеть адреса открытых вкладок\n"
                + "• nativeMessaging\n• читать и изменять данные на сайтах"));
        // Refusing fails the install through the error callback.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(() -> failed[0] != null);

        a.runtime.getWebExtensionController().install(uri, "manager").accept(e -> done[0] = e, null);
        await(() -> dialog().isShowing());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> done[0] != null);

        MainActivity b = start(null);
        assertSame(done[0], b.ublockExtension);
        done[0].getTabDelegate().onOpenOptionsPage(done[0]);
        // The options page opens in the current tab at the extension's base URL plus the
        // manifest's page.
        assertEquals(done[0].metaData.baseUrl + "dashboard.html", b.currentTab.url);
    }

    static byte[] xpi() throws Exception {
        // The id matches ID, and the options page named here is the one the install test expects
        // to open.
        String manifest = "{\"name\":\"uBlock Origin\",\"version\":\"1.60\",\"browser_specific_settings\":{\"gecko\":{\"id\":\"" + ID
                + "\"}},\"permissions\":[\"storage\",\"unlimitedStorage\",\"tabs\",\"nativeMessaging\"],"
                + "\"host_permissions\":[\"<all_urls>\"],\"options_ui\":{\"page\":\"dashboard.html\"}}";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("manifest.json"));
            zip.write(manifest.getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }
}
