/*
 * Permissions of a browser tab. Android permissions that Gecko needs are asked for through the
 * activity; a site asking for location, notifications, storage, camera or microphone is asked
 * about in a dialog; autoplay is allowed.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.pm.PackageManager;

import dev.syrovo.MainActivity;

import java.util.ArrayList;

import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.GeckoSession;

/**
 * Answers the tab's GeckoView permission requests in three ways. Android permissions are checked
 * against the activity, and only the missing ones go to askAndroid, whose answer PermissionAnswer
 * turns into grant or reject. Content and media requests are worded from the site's host and a
 * localized phrase, then shown through ask. The two Runnables given to ask complete the pending
 * GeckoResult or media callback. Each dialog answers once: Allow sets a flag that the dismiss
 * listener checks before it refuses.
 */
public final class PermissionRequestDelegate implements GeckoSession.PermissionDelegate {
    /**
     * Indexed by the content permission kind, so it covers kinds 0 to 8; a null entry means that
     * kind is refused without a dialog.
     */
    private static final String[] NAMES = {"ваше местоположение", "показ уведомлений", "постоянное хранилище",
            "виртуальную реальность", null, null, "защищённое содержимое", null, "доступ к своим данным"};

    public final MainActivity activity;

    public PermissionRequestDelegate(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAndroidPermissionsRequest(GeckoSession session, String[] permissions, Callback callback) {
        ArrayList<String> missing = new ArrayList<>();
        // A null permissions array counts as empty, so such a request is granted at once.
        for (String permission : permissions == null ? new String[0] : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
        }
        // Only missing permissions are asked for; if two are requested and one is held, askAndroid
        // gets a one-element array.
        if (missing.isEmpty()) {
            callback.grant();
        } else {
            activity.askAndroid(missing.toArray(new String[0]), new PermissionAnswer(callback, (byte) 6));
        }
    }

    @Override
    public GeckoResult<Integer> onContentPermissionRequest(GeckoSession session, ContentPermission permission) {
        int kind = permission.permission;
        // Kinds 4 and 5 get 1 at once, with no dialog.
        if (kind == 4 || kind == 5) return GeckoResult.fromValue(1);
        // A kind outside 0..8, or one whose entry is null (such as 7), falls to the reply of 2
        // below.
        String name = kind >= 0 && kind < NAMES.length ? NAMES[kind] : null;
        if (name == null) return GeckoResult.fromValue(2);
        // Returned still pending; the dialog's Allow or refuse path completes it later.
        GeckoResult<Integer> result = new GeckoResult<>();
        ask(SitePermissions.hostOf(permission.uri) + " " + Localization.formatString("запрашивает") + " " + Localization.formatString(name),
                () -> result.complete(1), () -> result.complete(2));
        return result;
    }

    @Override
    public void onMediaPermissionRequest(GeckoSession session, String uri, MediaSource[] video, MediaSource[] audio, MediaCallback callback) {
        // Only the first video and first audio source are offered to the user and granted; any
        // others are ignored.
        MediaSource camera = video != null && video.length > 0 ? video[0] : null;
        MediaSource microphone = audio != null && audio.length > 0 ? audio[0] : null;
        // With neither source there is nothing to ask about, so the request is rejected.
        if (camera == null && microphone == null) {
            callback.reject();
            return;
        }
        String what = camera != null && microphone != null ? "камеру и микрофон" : camera != null ? "камеру" : "микрофон";
        ask(SitePermissions.hostOf(uri) + " " + Localization.formatString("запрашивает") + " " + Localization.formatString(what),
                () -> callback.grant(camera, microphone), callback::reject);
    }

    /** Shows the question with Allow and Refuse; closing the dialog refuses. */
    private void ask(String question, Runnable allow, Runnable refuse) {
        // A one-element array lets the lambdas change the flag. The Refuse button has no listener
        // of its own, so refusing runs through the dismiss listener. After Allow, the dismiss that
        // follows finds the flag set and does not call refuse.
        boolean[] answered = new boolean[1];
        new AlertDialog.Builder(activity)
                .setMessage(question)
                .setPositiveButton(Localization.formatString("Разрешить"), (dialog, which) -> {
                    answered[0] = true;
                    allow.run();
                })
                .setNegativeButton(Localization.formatString("Не разрешать"), null)
                .setOnDismissListener(dialog -> {
                    if (!answered[0]) {
                        answered[0] = true;
                        refuse.run();
                    }
                })
                .show();
    }
}
