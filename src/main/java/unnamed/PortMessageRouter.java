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

public final class PortMessageRouter implements WebExtension.PortDelegate {
    public final MainActivity activity;

    public PortMessageRouter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPortMessage(Object message, WebExtension.Port port) {
        MainActivity a = activity;
        JSONObject msg;
        try {
            msg = message instanceof JSONObject ? (JSONObject) message : new JSONObject(String.valueOf(message));
        } catch (Exception e) {
            return;
        }
        String purpose = msg.optString("purpose");
        switch (msg.optString("type")) {
            case "app_settings" -> a.sendAppSettings();
            case "browser_history" -> a.sendHistory();
            case "browser_bookmarks" -> a.sendBookmarks();
            case "browser_engine" -> port.postMessage(a.browserEnginesJson());
            case "browser_suggest" -> {
                String query = msg.optString("q");
                List history = a.search.historySuggestions(query);
                new Thread(() -> a.mainHandler.post(new BrowserTaskRunnable(history, a.search.fetchSuggestions(query), a, query))).start();
            }
            case "sites" -> a.refreshPermissions();
            case "set_engine" -> {
                for (SearchEngine engine : a.search.ENGINES) {
                    if (engine.id.equals(msg.optString("id"))) a.search.setEngine(engine);
                }
                a.updateEngineButton();
                a.sendAppSettings();
            }
            case "set_homepage" -> {
                String url = msg.optString("url");
                a.setHomepage(url.length() > 0 ? url : null);
                a.sendAppSettings();
            }
            case "set_zoom" -> a.setZoom((float) msg.optDouble("zoom", 1.0));
            case "open_url" -> a.mainHandler.post(new MessageHandler(a, msg.optString("url"), (byte) 3));
            case "open_chat" -> a.openChat(msg.optString("chat"));
            case "open_devices" -> a.openDevices(msg.optString("section"));
            case "open_terminal" -> a.openTerminal();
            case "close_panel" -> a.closeAddonPanel();
            case "close_screen" -> {
                a.closeScreen();
                a.bindCurrentTab();
            }
            case "scan_qr" -> a.qrScanLauncher.launch(new Intent(a, QrScanActivity.class));
            case "video_note" -> {
                File file = newFile("video-note.mp4");
                a.videoNoteFile = file;
                a.videoNoteChat = msg.optString("chat");
                a.askAndroid(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"},
                        new Then(() -> a.videoNoteLauncher.launch(new Intent(a, VideoNoteActivity.class).putExtra("path", file.getAbsolutePath()))));
            }
            case "pick_file" -> {
                a.pickPurpose = purpose;
                a.fileLauncher.launch(msg.optString("mime", "*/*"));
            }
            case "take_photo", "capture_video" -> {
                boolean photo = msg.optString("type").equals("take_photo");
                File file = newFile(photo ? "photo.jpg" : "video.mp4");
                a.pickPurpose = purpose;
                a.pickedFile = file;
                Uri uri = FileProvider.getUriForFile(a, a.getPackageName() + ".files", file);
                a.askAndroid(new String[]{"android.permission.CAMERA"}, new Then(() -> (photo ? a.photoLauncher : a.videoLauncher).launch(uri)));
            }
            case "cloud_upload" -> {
                a.deleteAfterImport = msg.optBoolean("delete");
                a.cloudUploadLauncher.launch(new String[]{"*/*"});
            }
            case "ublock_install" -> a.installUBlock();
            case "ublock_options" -> {
                if (a.ublockExtension != null) a.openExtensionOptions(a.ublockExtension);
            }
            case "notify_permission" -> a.notifyLauncher.launch("android.permission.POST_NOTIFICATIONS");
            default -> Native.send(msg.toString());
        }
    }

    @Override
    public void onDisconnect(WebExtension.Port port) {
        if (activity.addonPort == port) activity.addonPort = null;
        if (MainActivity.sharedAddonPort == port) MainActivity.sharedAddonPort = null;
    }

    private File newFile(String name) {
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
            if (Boolean.TRUE.equals(granted)) step.run();
            return null;
        }
    }
}
