package dev.syrovo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.Tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A started MainActivity, a loopback HTTP server and readers of what the app sent to the core. */
public abstract class PageTestBase {
    protected HttpServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected File files;

    @Before
    public void startPage() throws Exception {
        amanat.KeyStoreStandIn.install();
        files = RuntimeEnvironment.getApplication().getFilesDir();
        // FileProvider keeps the directories of the first test's app; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        new File(files, "core-sent.jsonl").delete();
        deleteTree(new File(files, "downloads"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        MainActivity.sharedAddonPort = null;
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        activity = controller.get();
        idle();
        // The user answers the notification question asked at start.
        answerPermissions(true);
        ShadowToast.reset();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Serves a fixed body under path with the given response headers (name, value, ...). */
    protected String serve(String path, byte[] body, String... headers) {
        server.createContext(path, exchange -> {
            for (int i = 0; i < headers.length; i += 2) exchange.getResponseHeaders().add(headers[i], headers[i + 1]);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    protected static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background fetches post back to it). */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Types url into the address bar and presses the go button. */
    protected void open(String url) {
        activity.address.setText(url);
        click(activity.getWindow().getDecorView(), "➜");
    }

    /** Opens url in the current tab and waits until the tab shows it. */
    protected Tab load(String url) throws InterruptedException {
        open(url);
        Tab tab = activity.currentTab;
        await(() -> tab.url.equals(url) && !tab.loading);
        return tab;
    }

    protected List<JSONObject> sent(String type) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        File log = new File(files, "core-sent.jsonl");
        if (!log.exists()) return found;
        for (String line : Files.readAllLines(log.toPath())) {
            JSONObject message = new JSONObject(line);
            if (message.optString("type").equals(type)) found.add(message);
        }
        return found;
    }

    protected JSONObject awaitSent(String type) throws Exception {
        await(() -> {
            try {
                return !sent(type).isEmpty();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        return sent(type).get(0);
    }

    /** The value a GeckoResult completed with; fails while it is pending. */
    protected static <T> T value(GeckoResult<T> result) {
        List<T> values = new ArrayList<>();
        result.accept(values::add, null);
        idle();
        assertEquals("result not completed", 1, values.size());
        return values.get(0);
    }

    /** Records the answers given to the engine's permission callbacks. */
    protected static final class Answers extends ArrayList<String>
            implements GeckoSession.PermissionDelegate.Callback, GeckoSession.PermissionDelegate.MediaCallback {
        public void grant() {
            add("grant");
        }

        public void grant(GeckoSession.PermissionDelegate.MediaSource video, GeckoSession.PermissionDelegate.MediaSource audio) {
            add((video == null ? null : video.name) + "+" + (audio == null ? null : audio.name));
        }

        public void reject() {
            add("reject");
        }
    }

    /** The built-in add-on connects its port to the app, as the extension does on start. */
    protected WebExtension.Port connectAddon() {
        AtomicReference<WebExtension> extension = new AtomicReference<>();
        activity.runtime.getWebExtensionController()
                .ensureBuiltIn("resource://android/assets/messenger/", "messenger@amanat").accept(extension::set, null);
        idle();
        WebExtension.Port port = extension.get().connectNative("amanat");
        idle();
        return port;
    }

    /**
     * Answers the pending Android permission request as the system's permission screen does,
     * granting or refusing all it asks for; returns the permissions asked for.
     */
    protected String[] answerPermissions(boolean grant) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        if (grant) shadowOf(activity.getApplication()).grantPermissions(names);
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? 0 : -1);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle();
        return names;
    }

    protected Uri uriOf(File file) {
        return FileProvider.getUriForFile(activity, "dev.syrovo.files", file);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Picks the item with this label in the list of the latest dialog. */
    protected static void pick(String label) {
        AlertDialog dialog = (AlertDialog) dialog();
        ListView list = dialog.getListView() != null ? dialog.getListView() : (ListView) shadowOf(dialog).getView();
        for (int i = 0; i < list.getCount(); i++) {
            if (label.contentEquals(list.getItemAtPosition(i).toString())) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no item " + label);
    }

    protected static void press(int button) {
        ((AlertDialog) dialog()).getButton(button).performClick();
        idle();
    }

    protected static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text;
    }

    /** Clicks the first visible view under root whose text or description is label. */
    protected static void click(View root, String label) {
        View view = find(root, label);
        assertTrue("no view " + label, view != null);
        while (!view.isClickable() && view.getParent() instanceof View parent) view = parent;
        view.performClick();
        idle();
    }

    protected static View find(View view, String label) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if ((view instanceof TextView && label.contentEquals(((TextView) view).getText()))
                || label.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteTree(child);
        file.delete();
    }
}
