package dev.syrovo;

import android.app.Application;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.mozilla.geckoview.WebExtension;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared set-up of the background and device tests: key store, an empty core-sent.jsonl, polling, the add-on. */
public abstract class DeviceTestBase {
    protected Application app;
    protected WebExtension.Port port;

    @Before
    public void baseSetUp() {
        amanat.KeyStoreStandIn.install();
        app = RuntimeEnvironment.getApplication();
        sentFile().delete();
    }

    protected File sentFile() {
        return new File(app.getFilesDir(), "core-sent.jsonl");
    }

    /** The messages the app sent to the core stand-in, optionally only those of one type. */
    protected List<JSONObject> sent(String type) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        if (!sentFile().exists()) return out;
        for (String line : Files.readAllLines(sentFile().toPath())) {
            JSONObject json = new JSONObject(line);
            if (type == null || type.equals(json.optString("type"))) out.add(json);
        }
        return out;
    }

    /** Runs the main looper until the condition holds (work on other threads posts to it); fails after 10 s. */
    protected void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** MainActivity as Android starts it, with the built-in add-on connected to its port. */
    protected MainActivity startMainWithAddon() {
        // The uBlock install offer counts as made, so the start fetches nothing from the network.
        app.getSharedPreferences("amanat", 0).edit().putBoolean("ubo_offered", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebExtension[] addon = new WebExtension[1];
        main.runtime.getWebExtensionController().ensureBuiltIn("resource://android/assets/messenger/", "messenger@amanat")
                .accept(extension -> addon[0] = extension, null);
        shadowOf(Looper.getMainLooper()).idle();
        port = addon[0].connectNative("amanat");
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** A message of the add-on to the app, as the engine delivers it. */
    protected void fromAddon(String json) throws Exception {
        port.deliver(new JSONObject(json));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected boolean hasSent(String type) {
        try {
            return !sent(type).isEmpty();
        } catch (Exception e) {
            return false;
        }
    }
}
