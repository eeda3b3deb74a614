/*
 * Messages from the built-in add-on. Requests for browser data are answered on the port (settings,
 * history, bookmarks, engines, suggestions, site permissions); commands open app screens, pick or
 * capture files, scan a QR code, record a video note or change browser settings; every other
 * message is meant for the native core and is passed to it unchanged.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import dev.syrovo.MainActivity;
import dev.syrovo.Native;
import dev.syrovo.QrScanActivity;
import dev.syrovo.VideoNoteActivity;

import java.io.File;
import java.util.List;

import org.json.JSONObject;
import org.mozilla.geckoview.WebExtension;

/**
 * Dispatches each add-on message on its type field, after turning it into a JSONObject. Camera and
 * microphone commands call askAndroid with a Then wrapper, which starts the launcher only on a
 * true answer. Capture targets come from newFile and are stored on the activity together with the
 * purpose, for the launcher's result handling. onDisconnect clears the activity's port fields only
 * while they still refer to the closing port.
 */
public final class PortMessageRouter implements WebExtension.PortDelegate {
    public final MainActivity activity;

    public PortMessageRouter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPortMessage(Object message, WebExtension.Port port) {
        JSONObject msg;
        try {
            // A JSONObject is used as it is; anything else is parsed from its string form, and a
            // message that does not parse is dropped with no reply.
            msg = message instanceof JSONObject ? (JSONObject) message : new JSONObject(String.valueOf(message));
        } catch (Exception e) {
            return;
        }
        // Read once for every message but used only by the file-pick and capture branches;
        // optString gives an empty string when the key is absent.
        String purpose = msg.optString("purpose");
        switch (msg.optString("type")) {
            case "app_settings" -> activity.sendAppSettings();
            case "browser_history" -> activity.sendHistory();
            case "browser_bookmarks" -> activity.sendBookmarks();
            case "browser_engine" -> port.postMessage(activity.browserEnginesJson());
            case "browser_suggest" -> {
                String query = msg.optString("q");
                // History suggestions are computed on the calling thread. The network fetch runs
                // on a new thread, and both lists are then posted to the main handler.
                List history = activity.search.historySuggestions(query);
                new Thread(() -> activity.mainHandler.post(new BrowserTaskRunnable(history, activity.search.fetchSuggestions(query), activity, query))).start();
            }
            case "sites" -> activity.refreshPermissions();
            case "set_engine" -> {
                // Every engine whose id matches is set. An unknown id leaves the engine as it was,
                // but the button and settings are still refreshed.
                for (SearchEngine engine : activity.search.ENGINES) {
                    if (engine.id.equals(msg.optString("id"))) activity.search.setEngine(engine);
                }
                activity.updateEngineButton();
                activity.sendAppSettings();
            }
            case "set_homepage" -> {
                String url = msg.optString("url");
                // An empty or missing url clears the homepage by passing null.
                activity.setHomepage(url.length() > 0 ? url : null);
                activity.sendAppSettings();
            }
            // A missing zoom value means 1.0.
            case "set_zoom" -> activity.setZoom((float) msg.optDouble("zoom", 1.0));
            case "open_url" -> activity.mainHandler.post(new MessageHandler(activity, msg.optString("url"), (byte) 3));
            case "open_chat" -> activity.openChat(msg.optString("chat"));
            case "open_devices" -> activity.openDevices(msg.optString("section"));
            case "open_terminal" -> activity.openTerminal();
            case "close_panel" -> activity.closeAddonPanel();
            case "close_screen" -> {
                activity.closeScreen();
                activity.bindCurrentTab();
            }
            case "scan_qr" -> activity.qrScanLauncher.launch(new Intent(activity, QrScanActivity.class));
            case "video_note" -> {
                // The file and chat are stored before the permission answer, so they are in place
                // when the recording launcher returns.
                File file = newFile("video-note.mp4");
                activity.videoNoteFile = file;
                activity.videoNoteChat = msg.optString("chat");
                activity.askAndroid(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"},
                        new Then(() -> activity.videoNoteLauncher.launch(new Intent(activity, VideoNoteActivity.class).putExtra("path", file.getAbsolutePath()))));
            }
            case "pick_file" -> {
                activity.pickPurpose = purpose;
                // Without a mime field any type may be picked.
                activity.fileLauncher.launch(msg.optString("mime", "*/*"));
            }
            case "take_photo", "capture_video" -> {
                // Both capture types share this branch, so the type is read again to choose the
                // file name and launcher.
                boolean photo = msg.optString("type").equals("take_photo");
                File file = newFile(photo ? "photo.jpg" : "video.mp4");
                activity.pickPurpose = purpose;
                activity.pickedFile = file;
                // The URI is built before the permission request so the lambda can hand it
                // straight to the launcher.
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".files", file);
                activity.askAndroid(new String[]{"android.permission.CAMERA"}, new Then(() -> (photo ? activity.photoLauncher : activity.videoLauncher).launch(uri)));
            }
            case "cloud_upload" -> {
                activity.deleteAfterImport = msg.optBoolean("delete");
                activity.cloudUploadLauncher.launch(new String[]{"*/*"});
            }
            case "ublock_install" -> activity.installUBlock();
            case "ublock_options" -> {
                if (activity.ublockExtension != null) activity.openExtensionOptions(activity.ublockExtension);
            }
            case "notify_permission" -> activity.notifyLauncher.launch("android.permission.POST_NOTIFICATIONS");
            // Any other type, including an empty one, goes to the native core as the JSON text.
            default -> Native.send(msg.toString());
        }
    }

    @Override
    public void onDisconnect(WebExtension.Port port) {
        // Compared by identity, so a newer port stored after this one is left alone.
        if (activity.addonPort == port) activity.addonPort = null;
        if (MainActivity.sharedAddonPort == port) MainActivity.sharedAddonPort = null;
    }

    private File newFile(String name) {
        // Each call makes a new folder named with the current milliseconds, such as
        // picked/<millis>/photo.jpg, so a new capture does not overwrite an earlier file of the
        // same name.
        File dir = new File(activity.getCacheDir(), "picked/" + System.currentTimeMillis());
        dir.mkdirs();
        return new File(dir, name);
    }

    /** Runs the step once the permissions it needs were granted. */
    private static final class Then implements ActionInvoker {
        private final Runnable step;

        Then(Runnable step) {
            this.step = step;
        }

        @Override
        public Object invoke(Object granted) {
            // Only Boolean.TRUE runs the step; false, null or anything else skips it.
            if (Boolean.TRUE.equals(granted)) step.run();
            return null;
        }
    }
}
