package dev.syrovo;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Job 5, the content blocker (uBlock Origin) in the engine's extension controller. */
@RunWith(RobolectricTestRunner.class)
public class ContentBlockerTest extends AppHarness {
    static final String ID = "uBlock0@developer.example";
    static final Intent MAIN = new Intent(Intent.ACTION_MAIN);

    static GeckoRuntime engine() {
        MainActivity.sharedRuntime = GeckoRuntime.create(RuntimeEnvironment.getApplication(), new GeckoRuntimeSettings.Builder().build());
        return MainActivity.sharedRuntime;
    }

    // Installed before the start: it is attached and updated once a day; its popup opens in the add-on
    // panel, and without an options page a toast says so.
    @Test
    public void installedBlockerIsAttachedAndItsPopupAndOptionsOpen() {
        WebExtension[] ubo = new WebExtension[1];
        engine().getWebExtensionController().ensureBuiltIn("ubo.xpi", ID).accept(e -> ubo[0] = e, null);
        MainActivity a = start(MAIN);
        assertSame(ubo[0], a.ublockExtension);
        long checked = prefs().getLong("ubo_checked", 0);
        assertTrue(checked > 0);

        ubo[0].getActionDelegate().onOpenPopup(ubo[0], new WebExtension.Action("3"));
        assertEquals(View.VISIBLE, a.addonPanel.getVisibility());
        assertSame(a.addonSession, a.addonView.getSession());
        assertEquals("Расширение", a.addonTitle.getText().toString());
        ubo[0].getTabDelegate().onOpenOptionsPage(ubo[0]);
        assertEquals("У расширения нет настроек", ShadowToast.getTextOfLatestToast());

        a.finish();
        start(MAIN);
        assertEquals(checked, prefs().getLong("ubo_checked", 0));
    }

    // Missing at the start, it is offered once (the download fails here: no outside network).
    @Test
    public void missingBlockerIsOfferedOnce() throws Exception {
        prefs().edit().remove("ubo_offered").commit();
        start(MAIN);
        assertTrue(prefs().getBoolean("ubo_offered", false));
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("uBlock Origin не установлен"));
        assertTrue(ShadowToast.showedToast("Загружаю uBlock Origin…"));
        int toasts = ShadowToast.shownToastCount();
        start(MAIN);
        idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    // The install prompt lists the permissions in words; refused, nothing is installed; allowed, the
    // blocker is installed, attached at the next start, and its options open in a tab.
    @Test
    public void installPromptListsPermissionsInWords() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] xpi = xpi();
        server.createContext("/ubo.xpi", exchange -> {
            exchange.sendResponseHeaders(200, xpi.length);
            exchange.getResponseBody().write(xpi);
            exchange.close();
        });
        server.start();
        try {
            MainActivity a = start(MAIN);
            String uri = "http://127.0.0.1:" + server.getAddress().getPort() + "/ubo.xpi";
            WebExtension[] done = new WebExtension[1];
            Throwable[] failed = new Throwable[1];
            a.runtime.getWebExtensionController().install(uri, "manager").accept(e -> done[0] = e, e -> failed[0] = e);
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            String prompt = text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
            assertTrue(prompt.contains("Установить «uBlock Origin»?"));
            assertTrue(prompt.contains("• хранить свои настройки и списки фильтров\n• видеть адреса открытых вкладок\n"
                    + "• nativeMessaging\n• читать и изменять данные на сайтах"));
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            await(() -> failed[0] != null);

            a.runtime.getWebExtensionController().install(uri, "manager").accept(e -> done[0] = e, null);
            await(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            await(() -> done[0] != null);

            MainActivity b = start(MAIN);
            assertSame(done[0], b.ublockExtension);
            done[0].getTabDelegate().onOpenOptionsPage(done[0]);
            assertEquals(done[0].metaData.baseUrl + "dashboard.html", b.currentTab.url);
        } finally {
            server.stop(0);
        }
    }

    static byte[] xpi() throws Exception {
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
