package dev.syrovo;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.mozilla.geckoview.GeckoSession;
import org.mozilla.geckoview.WebExtension;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppHelpers;
import unnamed.LoginStorageDelegate;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the port and core-event tests: a fresh engine runtime per test, http(s) sent to a closed
 * loopback port (no outside network), the extension's side of the port, and readers for what the app sent.
 */
public abstract class AppHarness {
    static final String[] PROXY_KEYS = {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"};

    @Before
    public void resetApp() throws Exception {
        amanat.KeyStoreStandIn.install();
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "core-sent.jsonl").delete();
        prefs().edit().putBoolean("ubo_offered", true).putBoolean("asked_notifications", true).commit();
        MainActivity.sharedRuntime = null;
        MainActivity.sharedAddonPort = null;
        AppHelpers.pendingFlag = false;
        LoginStorageDelegate.pendingSaves.clear();
        // androidx's FileProvider keeps the roots it read per authority; each test has new directories.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        for (int i = 0; i < 4; i += 2) {
            System.setProperty(PROXY_KEYS[i], "127.0.0.1");
            System.setProperty(PROXY_KEYS[i + 1], String.valueOf(closed));
        }
    }

    @After
    public void restoreNetwork() {
        for (String key : PROXY_KEYS) System.clearProperty(key);
        MainActivity.sharedRuntime = null;
    }

    static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("amanat", 0);
    }

    static MainActivity start(Intent intent) {
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return a;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and worker threads run until the condition holds (at most 5 s). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        for (idle(); !condition.getAsBoolean(); idle()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    static WebExtension builtIn(MainActivity a) {
        WebExtension[] found = new WebExtension[1];
        a.runtime.getWebExtensionController().ensureBuiltIn("resource://android/assets/messenger/", "messenger@amanat")
                .accept(e -> found[0] = e, null);
        idle();
        return found[0];
    }

    /** The extension's side: connects its port to the app. */
    static WebExtension.Port connect(MainActivity a) {
        WebExtension.Port port = builtIn(a).connectNative("amanat");
        idle();
        return port;
    }

    static void deliver(WebExtension.Port port, String json) throws Exception {
        port.deliver(new JSONObject(json));
        idle();
    }

    static List<JSONObject> posted(WebExtension.Port port, String type) {
        List<JSONObject> found = new ArrayList<>();
        for (Object m : port.getPostedMessages()) {
            if (((JSONObject) m).optString("type").equals(type)) found.add((JSONObject) m);
        }
        return found;
    }

    /** What the app sent to the core, of one type. */
    static List<JSONObject> sent(String type) {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "core-sent.jsonl");
        List<JSONObject> found = new ArrayList<>();
        try {
            for (String line : file.exists() ? Files.readAllLines(file.toPath()) : List.<String>of()) {
                JSONObject m = new JSONObject(line);
                if (m.optString("type").equals(type)) found.add(m);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return found;
    }

    static void event(String json) {
        Native.onEvent(json);
        idle();
    }

    /** The URI a session has loaded, read back by reloading it under a progress delegate. */
    static String loadedUri(GeckoSession session) {
        String[] uri = new String[1];
        session.setProgressDelegate(new GeckoSession.ProgressDelegate() {
            @Override
            public void onPageStart(GeckoSession s, String u) {
                uri[0] = u;
            }
        });
        session.reload();
        idle();
        return uri[0];
    }

    /** The first view showing this text or described by it. */
    static View find(View view, String label) {
        if (view.getVisibility() == View.VISIBLE && (label.equals(String.valueOf(view.getContentDescription()))
                || view instanceof TextView && label.contentEquals(((TextView) view).getText()))) return view;
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void click(MainActivity a, String label) {
        find(a.getWindow().getDecorView(), label).performClick();
        idle();
    }

    static String text(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) text.append(text(group.getChildAt(i)));
        }
        return text.toString();
    }
}
