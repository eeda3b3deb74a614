package dev.syrovo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppHelpers;
import unnamed.ChatRegistry;
import unnamed.LoginStorageDelegate;
import unnamed.NativeHub;
import unnamed.PushSupport;
import unnamed.Tab;
import unnamed.WorkManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The base of every test: each starts as in a new process (the key store stand-in installed, the core's files
 * gone, the app's static state as at load, the uBlock offer and the notification question made before), with
 * http(s) sent to a closed loopback port (no outside network) and a loopback server of its own on demand. The
 * helpers start the app, run its looper, wait, find and click views, connect the built-in extension's port and
 * read what the app posted on it and sent to the core.
 */
public abstract class AppHarness {
    static final String[] PROXY_KEYS = {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"};
    /** A 1×1 PNG, base64. */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    protected Application app;
    protected ActivityController<MainActivity> controller;
    private HttpServer server;

    @Before
    public void resetApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        amanat.KeyStoreStandIn.install();
        clearSent();
        new File(app.getFilesDir(), "core-store.json").delete();
        new File(app.getFilesDir(), "client.json").delete();
        deleteTree(new File(app.getFilesDir(), "downloads"));
        prefs().edit().putBoolean("ubo_offered", true).putBoolean("asked_notifications", true).commit();
        MainActivity.sharedRuntime = null;
        MainActivity.sharedAddonPort = null;
        MainActivity.lastPauseMillis = 0L;
        AppHelpers.pendingFlag = false;
        AppHelpers.updateLatch = null;
        AppHelpers.updateChecking = false;
        NativeHub.watchersStarted = false;
        NativeHub.linkType = null;
        NativeHub.startLatch = null;
        // Native's once-per-process battery watch and its last reading live in private statics.
        ReflectionHelpers.setStaticField(Native.class, "batteryWatch", false);
        ReflectionHelpers.setStaticField(Native.class, "lastLink", null);
        ReflectionHelpers.setStaticField(Native.class, "lastBattery", "");
        ReflectionHelpers.setStaticField(Native.class, "lastPct", -1);
        ReflectionHelpers.setStaticField(Native.class, "lastCharging", false);
        // The work manager singleton holds the application of the test that made it.
        ReflectionHelpers.setStaticField(WorkManager.class, "instance", null);
        Native.INSTANCE.setListener(null);
        Native.INSTANCE.setServiceListener(null);
        Native.INSTANCE.setUiVisible(false);
        Native.INSTANCE.setCommVisible(false);
        Native.INSTANCE.setLocked(true);
        synchronized (PushSupport.LOCK) {
            PushSupport.instances.clear();
        }
        synchronized (ChatRegistry.chats) {
            ChatRegistry.chats.clear();
        }
        synchronized (LoginStorageDelegate.pendingSaves) {
            LoginStorageDelegate.pendingSaves.clear();
        }
        // androidx's FileProvider keeps the roots it read per authority; each test has new directories.
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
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
    public void restoreApp() {
        for (String key : PROXY_KEYS) System.clearProperty(key);
        MainActivity.sharedRuntime = null;
        Native.INSTANCE.setListener(null);
        Native.INSTANCE.setServiceListener(null);
        synchronized (LoginStorageDelegate.pendingSaves) {
            LoginStorageDelegate.pendingSaves.clear();
        }
        if (server != null) server.stop(0);
    }

    static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("amanat", 0);
    }

    /** Creates, starts and resumes MainActivity (with a MAIN intent when null), then lets the looper run. */
    MainActivity start(Intent intent) {
        if (intent == null) intent = new Intent(Intent.ACTION_MAIN);
        intent.setClass(app, MainActivity.class);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    /** The core's start as the app runs it, then the main looper's pending work. */
    void startCore() {
        Native.INSTANCE.ensureStarted(app);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the main looper and other threads run until the condition holds. The main looper's clock stands
     * still; the limit only ends a hang, it times nothing.
     */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        for (idle(); !condition.getAsBoolean(); idle()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached");
            LockSupport.parkNanos(20_000_000);
        }
    }

    static WebExtension builtIn(MainActivity a) {
        return value(a.runtime.getWebExtensionController()
                .ensureBuiltIn("resource://android/assets/messenger/", "messenger@amanat"));
    }

    /** The extension's side: connects its port to the app, as the add-on does when it starts. */
    static WebExtension.Port connect(MainActivity a) {
        WebExtension.Port port = builtIn(a).connectNative("amanat");
        idle();
        return port;
    }

    /** A message of the add-on to the app, as the engine delivers it. */
    static void deliver(WebExtension.Port port, String json) throws Exception {
        port.deliver(new JSONObject(json));
        idle();
    }

    /** Messages of the given type the app posted on the add-on port. */
    static List<JSONObject> posted(WebExtension.Port port, String type) {
        List<JSONObject> found = new ArrayList<>();
        for (Object m : port.getPostedMessages()) {
            if (((JSONObject) m).optString("type").equals(type)) found.add((JSONObject) m);
        }
        return found;
    }

    /** What the app sent to the core, of one type (all of it when null). */
    static List<JSONObject> sent(String type) {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "core-sent.jsonl");
        List<JSONObject> found = new ArrayList<>();
        try {
            for (String line : file.exists() ? Files.readAllLines(file.toPath()) : List.<String>of()) {
                JSONObject m = new JSONObject(line);
                if (type == null || m.optString("type").equals(type)) found.add(m);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return found;
    }

    /** Forgets what the app sent to the core so far. */
    static void clearSent() {
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "core-sent.jsonl").delete();
    }

    /** Waits until the app has sent the core a message of the type; the first one. */
    static JSONObject awaitSent(String type) {
        await(() -> !sent(type).isEmpty());
        return sent(type).get(0);
    }

    /** An event of the core, as the native library hands it to the app. */
    static void event(String json) {
        Native.onEvent(json);
        idle();
    }

    /** The value a GeckoResult completed with; fails while it is pending. */
    static <T> T value(GeckoResult<T> result) {
        List<T> values = new ArrayList<>();
        result.accept(values::add, null);
        idle();
        assertEquals("result not completed", 1, values.size());
        return values.get(0);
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

    /** Types text into the address bar and presses the keyboard's go. */
    static void open(MainActivity a, String text) {
        type(a.address, text);
        a.address.onEditorAction(EditorInfo.IME_ACTION_GO);
    }

    /** Opens url from the address bar and waits until the tab shows it. */
    static Tab load(MainActivity a, String url) {
        open(a, url);
        Tab tab = a.currentTab;
        await(() -> tab.url.equals(url) && !tab.loading);
        return tab;
    }

    /** The local server, started on first use and stopped after the test. */
    HttpServer server() throws Exception {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.start();
        }
        return server;
    }

    /** Serves a fixed body under path with the given response headers (name, value, ...); its address. */
    String serve(String path, byte[] body, String... headers) throws Exception {
        server().createContext(path, exchange -> {
            for (int i = 0; i < headers.length; i += 2) exchange.getResponseHeaders().add(headers[i], headers[i + 1]);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The first shown view under root whose text is exactly label, or that has it as content description. */
    static View find(View root, String label) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) return root;
        if (label.equals(String.valueOf(root.getContentDescription()))) return root;
        if (root instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view showing label, or its nearest clickable parent. */
    static View clickable(View root, String label) {
        View view = find(root, label);
        if (view == null) throw new AssertionError("no view shows " + label);
        while (!view.isClickable() && view.getParent() instanceof View parent) view = parent;
        return view;
    }

    static void click(View root, String label) {
        clickable(root, label).performClick();
        idle();
    }

    /** The text of every text view under view, a line each. */
    static String text(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) text.append(text(group.getChildAt(i)));
        }
        return text.toString();
    }

    /**
     * Answers the pending Android permission request as the system's permission screen does, granting or
     * refusing all it asks for; returns the permissions asked for.
     */
    static String[] answerPermissions(Activity a, boolean grant) {
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        if (grant) shadowOf(a.getApplication()).grantPermissions(names);
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? 0 : -1);
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle();
        return names;
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The text the latest dialog shows. */
    static String dialogText() {
        return text(dialog().getWindow().getDecorView());
    }

    static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteTree(child);
        file.delete();
    }
}
