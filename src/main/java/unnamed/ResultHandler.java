/*
 * Routes asynchronous results to the activity, choosing the behaviour by the kind byte fixed at
 * construction. accept handles GeckoResult outcomes: most kinds show a failure toast built from a
 * Throwable message, while kinds 12, 15 and 16 receive a loaded extension and wire it into the
 * activity. handleValue handles other callbacks: picked files, permission maps, activity results
 * and scanned text, usually by starting background work or forwarding to native code. The same
 * kind number means different things in the two methods, so the creator must pass the kind that
 * matches the callback it registers with.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import dev.syrovo.MainActivity;
import dev.syrovo.Native;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.GeckoRuntime;
import org.mozilla.geckoview.GeckoSession;
import org.mozilla.geckoview.WebExtension;

public final class ResultHandler implements GeckoResult.Consumer, ResultCallback {
    /**
     * Chooses the branch in both methods; each kind expects one value type, so a mismatch fails
     * with ClassCastException.
     */
    public final byte kind;
    public final MainActivity activity;

    public ResultHandler(MainActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void accept(Object value) {

        // Kinds 0 to 3, 13 and 14 treat value as a Throwable that may be null and append its
        // message to a fixed prefix; a null value appends the text null.
        switch (kind) {
            case 0 -> activity.showToast("\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c: " + (value != null ? ((Throwable) value).getMessage() : null));
            case 1 -> activity.showToast("\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043f\u0435\u0440\u0435\u0432\u0435\u0441\u0442\u0438: "
                    + (value != null ? ((Throwable) value).getMessage() : null));
            case 2 -> activity.showToast("\u041d\u0435 \u0441\u043a\u0430\u0447\u0430\u043d\u043e: " + (value != null ? ((Throwable) value).getMessage() : null));
            case 3 -> activity.showToast("PDF \u043d\u0435 \u0441\u043e\u0437\u0434\u0430\u043d: "
                    + (value != null ? ((Throwable) value).getMessage() : null));
            case 12 -> {
                WebExtension ext = (WebExtension) value;
                // Kind 12 handles the loaded built-in extension; a null result stops here before
                // any activity state changes.
                if (ext == null) {
                    return;
                }
                // Registers the activity's delegate for messages the extension sends under the
                // given native app name.
                ext.setMessageDelegate(activity.webViewBridge, "amanat");

                WebExtension.Port sharedPort = MainActivity.sharedAddonPort;
                // A port kept in the static field by an earlier activity is adopted only when this
                // activity has none, and its messages are then routed to this activity.
                if (sharedPort != null && activity.addonPort == null) {
                    activity.addonPort = sharedPort;
                    MainActivity.sharedAddonPort = sharedPort;
                    sharedPort.setDelegate(new PortMessageRouter(activity));
                }
                // Private browsing access is requested only when missing; the outcome goes to
                // ErrorSink objects tagged 13 and 14.
                if (!ext.metaData.allowedInPrivateBrowsing) {
                    GeckoRuntime rt = activity.runtime;
                    rt.getWebExtensionController().setAllowedInPrivateBrowsing(ext, true)
                            .accept(new ErrorSink((byte) 13), new ErrorSink((byte) 14));
                }
                String base = ext.metaData.baseUrl;
                // getClass acts as a null check, so a null base URL throws before any page URL is
                // derived.
                base.getClass();
                activity.internalBase = base;
                // Each internal page URL is the base plus a file name; for example a base of x/
                // gives x/start.html.
                activity.homepageDefault = base.concat("start.html");
                activity.myDevicesBase = base.concat("my_devices.html");
                activity.commBase = base.concat("communicator.html");
                activity.termBase = base.concat("terminal.html");
                // Requests made before the extension was ready are replayed now, and each pending
                // field is cleared before its handler runs, so each request is used once.
                if (activity.pendingPanel != null) {
                    Pair saved = activity.pendingPanel;
                    activity.pendingPanel = null;
                    activity.showLockPanel((String) saved.first, (String) saved.second);
                }
                if (activity.pendingSection != null) {
                    String section = activity.pendingSection;
                    activity.pendingSection = null;
                    activity.openDevices(section);
                }

                if (activity.pendingComm) {
                    activity.pendingComm = false;
                    activity.openChat(activity.pendingChat);
                    // The stored chat is used once and then reset to empty.
                    activity.pendingChat = "";
                }
                if (activity.terminalPending) {
                    activity.terminalPending = false;
                    activity.openTerminal();
                }
                if (activity.restricted) activity.lockDevice();
                activity.sendTabsPull();
                // Devices-page tabs are collected first and closed in a second loop, so
                // activity.tabs is not being iterated while closeTab runs.
                ArrayList<Tab> toClose = new ArrayList<>();
                for (Tab t : activity.tabs) if (activity.isMyDevices(t.url)) toClose.add(t);
                for (Tab t : toClose) activity.closeTab(t);
                // Outside stealth mode, every tab with an empty URL or about:blank is sent to the
                // homepage.
                if (!activity.stealthMode) {
                    ArrayList<Tab> blanks = new ArrayList<>();
                    for (Tab t : activity.tabs) {
                        String url = t.url;
                        if (url.length() == 0 || url.equals("about:blank")) blanks.add(t);
                    }
                    for (Tab t : blanks) {
                        GeckoSession session = t.session;
                        SharedPreferences prefs = activity.getSharedPreferences("amanat", 0);
                        String homepage = prefs.getString("homepage", null);
                        // A stored homepage that is missing, or that StringUtils.isBlank rejects,
                        // falls back to homepageDefault; for example a stored string of spaces
                        // loads start.html.
                        String hpUrl = homepage != null ? (StringUtils.isBlank(homepage) ? null : homepage) : null;
                        if (hpUrl == null) hpUrl = activity.homepageDefault;
                        hpUrl.getClass();
                        session.loadUri(hpUrl);
                    }
                }
            }
            case 13 -> activity.showToast("\u0421\u043b\u0443\u0436\u0435\u0431\u043d\u043e\u0435 \u0440\u0430\u0441\u0448\u0438\u0440\u0435\u043d\u0438\u0435 \u043d\u0435 \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u043b\u043e\u0441\u044c: "
                    + (value != null ? ((Throwable) value).getMessage() : null));
            case 14 -> activity.showToast("\u041d\u0435 \u0441\u043a\u0430\u0447\u0430\u043d\u043e: " + (value != null ? ((Throwable) value).getMessage() : null));
            // Kinds 15 and 16 attach any non-null extension; a null result does nothing.
            case 15 -> {
                WebExtension ext = (WebExtension) value;
                if (ext != null) activity.attachExtension(ext);
            }
            case 16 -> {
                WebExtension ext = (WebExtension) value;
                if (ext != null) {
                    activity.attachExtension(ext);
                    // Stores the current epoch milliseconds under ubo_checked once the install
                    // succeeds.
                    activity.getSharedPreferences("amanat", 0).edit()
                            .putLong("ubo_checked", System.currentTimeMillis()).apply();
                    activity.showToast(Localization.formatString("uBlock Origin \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d \u2014 " + "\u0421\u0438\u0441\u0442\u0435\u043c\u0430 \u2192 \u00ab\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438\u00bb \u2192 \u00ab\u0411\u0440\u0430\u0443\u0437\u0435\u0440\u00bb"));
                }
            }
            // Every other kind treats value as a failure; a message that StringUtils.contains
            // matches against cancel returns silently, and anything else, including a null
            // Throwable, shows a fixed message.
            default -> {
                Throwable t = (Throwable) value;
                if (t != null) {
                    String msg = t.getMessage();
                    if (msg != null && StringUtils.contains(msg, "cancel", true)) return;
                }
                activity.showToast("uBlock Origin \u043d\u0435 \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d: "
                        + (t != null ? t.getMessage() : null));
            }
        }
    }

    @Override
    public void handleValue(Object value) {

        // These kinds are separate from those in accept; value is a Uri, a list, a map, a Boolean
        // or an ActivityOutcome depending on the kind.
        switch (kind) {
            case 4 -> {
                Uri uri = (Uri) value;
                MainActivity a = activity;
                // pickPurpose is read before the background task is built, so the task gets the
                // purpose current when the result arrives; a null Uri starts nothing.
                String purpose = a.pickPurpose;
                if (uri != null) MathUtils.runInBackground(31, new BackgroundTask(a, purpose, uri, (byte) 0), null);
            }
            case 5 -> {
                List<Uri> uris = (List<Uri>) value;
                // A null or empty list returns before any toast, counter change or task.
                if (uris == null || uris.isEmpty()) return;
                activity.showToast(Localization.formatString("\u041e\u0442\u043f\u0440\u0430\u0432\u043b\u044f\u044e \u0432 \u041e\u0431\u043b\u0430\u043a\u043e\u2026"));
                // The shared transfer counter goes up before the notification is scheduled and
                // before the upload task starts.
                TransferNotifications.counter.incrementAndGet();
                TransferNotifications.scheduleTransfer(activity);
                MathUtils.runInBackground(31, new MediaBackgroundTask(activity, uris, (byte) 1), null);
            }
            case 6 -> {
                Map<String, Boolean> perms = (Map<String, Boolean>) value;
                ActionInvoker sink = activity.permissionCallback;
                // The sink is taken and cleared before use, so it runs at most once per request.
                activity.permissionCallback = null;
                if (sink != null) {
                    // true only if every requested permission was granted
                    boolean all = !perms.isEmpty();
                    // An empty map gives false without looping; for example camera=true with
                    // mic=false also gives false.
                    if (all) {
                        for (Boolean v : perms.values()) {
                            if (!v) {
                                all = false;
                                break;
                            }
                        }
                    }
                    sink.invoke(all);
                }
            }
            case 7 -> {
                Boolean payload = (Boolean) value;
                try { activity.sendFilePicked(payload); } catch (JSONException e) { throw sneakyThrow(e); }
            }
            case 8 -> {
                // Kinds 7 and 8 both forward the Boolean to sendFilePicked.
                Boolean payload = (Boolean) value;
                try { activity.sendFilePicked(payload); } catch (JSONException e) { throw sneakyThrow(e); }
            }
            case 9 -> {
                ActivityOutcome outcome = (ActivityOutcome) value;
                MainActivity a = activity;
                File temp = a.videoNoteFile;
                String home = a.videoNoteChat;
                // videoNoteFile is cleared on every path, so a temp file is never processed twice.
                a.videoNoteFile = null;
                // The file is kept only for result code -1 (Activity.RESULT_OK), an existing
                // non-empty file and a non-empty videoNoteChat; in any other case a non-null temp
                // file is deleted.
                if (outcome.resultCode == -1 && temp != null && temp.isFile() && temp.length() != 0 && home.length() != 0) {
                    MathUtils.runInBackground(31, new MediaBackgroundTask(a, home, temp), null);
                } else if (temp != null) temp.delete();
            }
            case 10 -> {
                ActivityOutcome outcome = (ActivityOutcome) value;
                Intent data = outcome.data;
                // A missing Intent or a missing text extra does nothing.
                String raw = data != null ? data.getStringExtra("text") : null;
                if (raw != null) {
                    MainActivity a = activity;
                    // For example text containing ?pair= sets the current time, while any other
                    // text resets the value to 0.
                    a.pairingScanMillis = StringUtils.contains(raw, "?pair=", false) ? System.currentTimeMillis() : 0L;
                    String json;
                    try {
                        // Produces an object with type use_code and the raw text, which
                        // Native.send receives as a string.
                        json = new JSONObject()
                                .put("type", "use_code")
                                .put("text", raw)
                                .toString();
                    } catch (JSONException e) {
                        // sneakyThrow never returns normally; the throw keyword lets Java treat
                        // this branch as ending here, so json is definitely assigned below.
                        throw sneakyThrow(e);
                    }
                    json.getClass();
                    Native.send(json);
                }
            }
            default -> {
                // Any other kind treats value as a Boolean and shows a fixed message only when it
                // is false.
                Boolean payload = (Boolean) value;
                if (!payload) {
                    activity.showToast(Localization.formatString("\u0423\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u044f \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d\u044b \u2014 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u044c \u043c\u043e\u0436\u043d\u043e \u0432 \u00ab\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0430\u0445\u00bb"));
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the same exception object
        // propagates with its own type and stack trace.
        throw (T) thrown;
    }

}
