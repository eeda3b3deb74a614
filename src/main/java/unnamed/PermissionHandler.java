package unnamed;

import dev.syrovo.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;

import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.GeckoSession;
import org.mozilla.geckoview.GeckoSession.PermissionDelegate;
import org.mozilla.geckoview.GeckoSession.PermissionDelegate.Callback;
import org.mozilla.geckoview.GeckoSession.PermissionDelegate.ContentPermission;
import org.mozilla.geckoview.GeckoSession.PermissionDelegate.MediaCallback;
import org.mozilla.geckoview.GeckoSession.PermissionDelegate.MediaSource;

public final class PermissionHandler implements PermissionDelegate {
    public final Function2 permissionRequester;
    public final MainActivity activity;

    public PermissionHandler(Function2 permissionRequester, MainActivity mainActivity) {
        this.permissionRequester = permissionRequester;
        this.activity = mainActivity;
    }

    @Override
    public final GeckoResult<Integer> onContentPermissionRequest(GeckoSession session, ContentPermission contentPermission) {
        String uri = contentPermission.uri;
        // A null URI is replaced with an empty string so TextPrefix.startsWith always gets a string.
        if (uri == null) {
            uri = "";
        }
        // only extension pages get content permissions
        if (!TextPrefix.startsWith(uri, "moz-extension://", false)) {
            return GeckoResult.fromValue(Integer.valueOf(2));
        }
        // Permission type 0 gets 1 and every other type gets 3.
        return GeckoResult.fromValue(contentPermission.permission == 0 ? 1 : 3);
    }

    @Override
    public final void onAndroidPermissionsRequest(GeckoSession session, String[] permissions, Callback callback) {
        // A null or empty list, or one where every permission is already held, is granted at once
        // without asking.
        if (permissions == null) {
            permissions = new String[0];
        }
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Any nonzero result from StaticChecks.checkSelfPermission counts as not held.
            if (StaticChecks.checkSelfPermission(this.activity, permission) != 0) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.grant();
            return;
        }
        PermissionAnswer onResult = new PermissionAnswer(callback, (byte) 6);
        Function2 requester = this.permissionRequester;
        String[] requested = missing.toArray(new String[0]);
        requester.invoke(requested, onResult);
    }

    @Override
    public final void onMediaPermissionRequest(GeckoSession session, String uri, MediaSource[] videoSources, MediaSource[] audioSources, MediaCallback callback) {
        MediaSource frontCamera;
        MediaSource audioSource;
        boolean isExtension = TextPrefix.startsWith(uri, "moz-extension://", false);
        if (!isExtension) {
            callback.reject();
        } else {
            if (videoSources == null) {
                videoSources = new MediaSource[0];
            }
            ArrayList<MediaSource> cameras = new ArrayList<>();
            for (MediaSource candidate : videoSources) {
                // Only video sources with source 0 are kept as cameras.
                if (candidate.source == 0) {
                    cameras.add(candidate);
                }
            }
            // prefer a camera whose name mentions "front"
            Iterator<MediaSource> it = cameras.iterator();
            while (true) {
                if (!it.hasNext()) {
                    frontCamera = null;
                    break;
                }
                MediaSource next = it.next();
                String name = next.name;
                // Sources with a null name are skipped, and the first match ends the search.
                if (name != null && TextSearch.contains(name, "front", true)) {
                    frontCamera = next;
                    break;
                }
            }
            MediaSource videoSource = frontCamera;
            // With cameras named "back" and "front", the front one is chosen; with no such name
            // the first camera is used, and with no cameras video stays null.
            if (videoSource == null) {
                if (!cameras.isEmpty()) {
                    videoSource = cameras.get(0);
                } else {
                    videoSource = null;
                }
            }
            if (audioSources == null) {
                audioSources = new MediaSource[0];
            }
            int length = audioSources.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    audioSource = null;
                    break;
                }
                audioSource = audioSources[i];
                // Takes the first audio source with source 2; if none matches, audioSource stays
                // null.
                if (audioSource.source == 2) {
                    break;
                }
                i++;
            }
            // Grants as long as one of the two was found, so a request with only a usable
            // microphone gets audio alone and a null video source.
            if (videoSource == null && audioSource == null) {
                callback.reject();
                return;
            }
            callback.grant(videoSource, audioSource);
        }
    }
}
