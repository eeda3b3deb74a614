package dev.syrovo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.GeckoSession;
import org.mozilla.geckoview.WebExtension;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Shared set-up for the browser job tests: starts MainActivity and reads what it did. */
public abstract class BrowserTestBase {
    @Before
    public void resetShared() {
        amanat.KeyStoreStandIn.install();
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "core-sent.jsonl").delete();
        MainActivity.sharedAddonPort = null;
        MainActivity.lastPauseMillis = 0L;
    }

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    protected ActivityController<MainActivity> controller;
    private HttpServer server;
    /** Requests the local server has answered. */
    protected final AtomicInteger hits = new AtomicInteger();

    /** Creates, starts and resumes MainActivity, then lets the looper run. */
    MainActivity start(Intent intent) {
        if (intent == null) intent = new Intent(Intent.ACTION_MAIN);
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    /** A 1×1 PNG, the local server's /favicon.ico. */
    private static final byte[] ICON = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** The address of a page on the local server: its title is the path's name, its text says "cat dog cat bird cat". It also serves a site icon. */
    String page(String path) throws Exception {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", exchange -> {
                String asked = exchange.getRequestURI().getPath();
                boolean icon = asked.equals("/favicon.ico");
                if (!icon) hits.incrementAndGet();
                byte[] body = icon ? ICON : ("<html><head><title>" + asked.substring(1)
                        + "</title></head><body>cat dog cat bird cat</body></html>").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", icon ? "image/png" : "text/html; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
        }
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + path;
    }

    /** Loads a page in the current tab from the address bar and waits until the tab shows it. */
    void visit(MainActivity a, String url) {
        type(a.address, url);
        a.address.onEditorAction(EditorInfo.IME_ACTION_GO);
        waitFor(() -> a.currentTab.url.equals(url) && !a.currentTab.loading);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the engine's worker threads run until the condition holds (5 s at most). */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached");
            SystemClock.sleep(10);
            idle();
        }
    }

    /** The URI the engine stand-in's session shows now (its history entry at the current index). */
    @SuppressWarnings("unchecked")
    static String loaded(GeckoSession session) {
        try {
            Field history = GeckoSession.class.getDeclaredField("history");
            Field index = GeckoSession.class.getDeclaredField("index");
            history.setAccessible(true);
            index.setAccessible(true);
            int at = index.getInt(session);
            return at < 0 ? null : ((List<String>) history.get(session)).get(at);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Types text as the keyboard does: each key is committed through the field's input connection. */
    static void type(EditText field, String keys) {
        field.requestFocus();
        InputConnection input = field.onCreateInputConnection(new EditorInfo());
        for (char c : keys.toCharArray()) input.commitText(String.valueOf(c), 1);
        idle();
    }

    /** Lines of core-sent.jsonl of the given type. */
    static List<JSONObject> sent(String type) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "core-sent.jsonl");
        List<JSONObject> found = new ArrayList<>();
        if (!file.exists()) return found;
        for (String line : Files.readAllLines(file.toPath())) {
            JSONObject json = new JSONObject(line);
            if (json.optString("type").equals(type)) found.add(json);
        }
        return found;
    }

    /** Messages of the given type the app posted on the add-on port. */
    static List<JSONObject> posted(WebExtension.Port port, String type) {
        List<JSONObject> found = new ArrayList<>();
        for (Object message : port.getPostedMessages()) {
            if (((JSONObject) message).optString("type").equals(type)) found.add((JSONObject) message);
        }
        return found;
    }

    /** The value a completed engine result hands to its callback. */
    @SuppressWarnings("unchecked")
    static <T> T value(GeckoResult<T> result) {
        Object[] holder = new Object[1];
        result.accept(value -> holder[0] = value, null);
        idle();
        return (T) holder[0];
    }

    /** The built-in extension connects its port to the app, as the add-on does when it starts. */
    static WebExtension.Port connectAddon(MainActivity a) {
        WebExtension.Port port = value(a.runtime.getWebExtensionController()
                .ensureBuiltIn("resource://android/assets/messenger/", "messenger@amanat")).connectNative("amanat");
        idle();
        return port;
    }

    /** The first shown view under root whose text is exactly the given one, or that has it as content description. */
    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (text.equals(String.valueOf(root.getContentDescription()))) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view showing the text, or its nearest clickable parent. */
    static View clickable(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no view shows " + text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        return view;
    }

    static void click(View root, String text) {
        clickable(root, text).performClick();
        idle();
    }
}
