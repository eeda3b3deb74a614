package dev.syrovo;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.geckoview.WebExtension;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The built-in extension (messenger@amanat): its loading, its port and the messages both ways. */
@RunWith(RobolectricTestRunner.class)
public class ExtensionPortTest extends AppHarness {
    // Job 1: a chat asked for before the extension is ready opens once it is loaded.
    @Test
    public void loadedExtensionSetsBasesReplaysRequestsAndLoadsTheHomepage() {
        MainActivity a = start(new Intent("dev.syrovo.OPEN_NOTIFY").putExtra("url", "communicator").putExtra("chat", "c7"));
        String base = builtIn(a).metaData.baseUrl;
        assertEquals(base, a.internalBase);
        assertEquals(base + "start.html", a.currentTab.url);
        assertEquals("comm", a.currentScreen);
        assertEquals(base + "communicator.html?view=screen&chat=c7", loaded(a.screenSession));
    }

    // Job 2: the port is kept; a command reaches its job, any other message goes on to the core, what is no JSON is dropped.
    @Test
    public void portIsKeptAndItsMessagesReachTheirJobs() throws Exception {
        MainActivity a = start(null);
        WebExtension.Port port = connect(a);
        assertSame(port, a.addonPort);
        deliver(port, "{\"type\":\"open_terminal\"}");
        assertEquals("term", a.currentScreen);
        deliver(port, "{\"type\":\"chat_send\",\"chat\":\"c7\"}");
        assertEquals("c7", sent("chat_send").get(0).getString("chat"));
        port.deliver("not json");
        idle();
        assertTrue(sent("").isEmpty());
        assertEquals(0, port.getPostedMessages().size());
    }

    // A later activity adopts the port an earlier one kept, and the messages then reach it.
    @Test
    public void nextActivityAdoptsTheKeptPort() throws Exception {
        WebExtension.Port port = connect(start(null));
        MainActivity b = start(null);
        assertSame(port, b.addonPort);
        deliver(port, "{\"type\":\"open_devices\",\"section\":\"updates\"}");
        assertEquals("devices", b.currentScreen);
    }

    // Settings from the extension's pages are kept and answered with the new app_settings.
    @Test
    public void settingsMessagesChangeTheSettings() throws Exception {
        MainActivity a = start(null);
        WebExtension.Port port = connect(a);
        deliver(port, "{\"type\":\"set_engine\",\"id\":\"google\"}");
        deliver(port, "{\"type\":\"set_homepage\",\"url\":\"https://home.example/\"}");
        deliver(port, "{\"type\":\"set_zoom\",\"zoom\":1.26}");
        JSONObject settings = posted(port, "app_settings").get(1);
        assertEquals("google", settings.getString("engine"));
        assertEquals("https://home.example/", settings.getString("home"));
        assertEquals(1.3f, prefs().getFloat("zoom", 0), 0.001f);
        assertEquals(1.3f, a.runtime.getSettings().getFontSizeFactor(), 0.001f);
        deliver(port, "{\"type\":\"set_homepage\",\"url\":\"\"}");
        assertEquals("", posted(port, "app_settings").get(2).getString("home"));
    }

    // Job 3: what the app posts to the port when asked, and the core's events it passes on.
    @Test
    public void appPostsItsAnswersAndTheCoresEvents() throws Exception {
        MainActivity a = start(null);
        WebExtension.Port port = connect(a);
        a.search.addHistory("https://seen.example/page");
        a.currentTab.session.requestContentPermission("https://media.example/", 4);
        idle();
        for (String type : new String[] {"app_settings", "browser_bookmarks", "browser_history", "sites"}) {
            deliver(port, "{\"type\":\"" + type + "\"}");
        }
        assertEquals("ddg", posted(port, "app_settings").get(0).getString("engine"));
        assertEquals(0, posted(port, "browser_bookmarks").get(0).getJSONArray("items").length());
        assertTrue(posted(port, "browser_history").get(0).getBoolean("need_pin"));
        JSONObject site = posted(port, "sites").get(0).getJSONArray("items").getJSONObject(0);
        assertEquals("media.example", site.getString("host"));
        assertEquals("autoplay", site.getJSONArray("perms").getString(0));

        deliver(port, "{\"type\":\"browser_suggest\",\"q\":\"seen\"}");
        await(() -> !posted(port, "browser_suggest").isEmpty());
        JSONObject suggest = posted(port, "browser_suggest").get(0);
        assertEquals("seen.example", suggest.getString("complete"));
        assertEquals("https://seen.example/page", suggest.getJSONArray("items").getJSONObject(0).getString("url"));

        deliver(port, "{\"type\":\"open_devices\",\"section\":\"\"}");
        deliver(port, "{\"type\":\"open_devices\",\"section\":\"updates\"}");
        assertEquals("updates", posted(port, "ui_section").get(0).getString("section"));
        a.onBackPressed();
        assertEquals("devices", posted(port, "ui_back").get(0).getString("target"));

        event("{\"type\":\"call\",\"state\":\"ended\"}");
        event("{\"type\":\"notify_pulled\"}");
        assertEquals(1, posted(port, "call").size());
        assertTrue(posted(port, "notify_pulled").isEmpty());
    }
}
