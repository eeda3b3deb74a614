/*
 * Activity-result contract picked by kind (androidx ActivityResultContracts shapes): 0 get one
 * document (Uri), 1 open several documents (List of Uri), 2 request several permissions (Map of
 * permission to Boolean), 3 request one permission (Boolean), 4 start an activity for result
 * (ActivityOutcome), 5 take a picture into the given Uri (Boolean).
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ResultContract {
    public final byte kind;

    public ResultContract(byte kind) {
        this.kind = kind;
    }

    /** The permissions that the input asks for, or null when the contract starts an activity. */
    public String[] permissions(Object input) {
        // Only kinds 2 and 3 ask for permissions: kind 2 passes its String[] through unchanged,
        // and kind 3 wraps its single String in a one-element array.
        switch (kind) {
            case 2:
                return (String[]) input;
            case 3:
                return new String[]{(String) input};
            default:
                return null;
        }
    }

    public Intent createIntent(Context context, Object input) {
        switch (kind) {
            case 0:
                return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                        .setType(input instanceof String ? (String) input : "*/*");
            case 1:
                String[] types = input instanceof String[] ? (String[]) input
                        : new String[]{input instanceof String ? (String) input : "*/*"};
                return new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                        .setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, types)
                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            case 5:
                // The write grant lets the camera app store the picture at the given Uri.
                return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, (Uri) input)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            default:
                // Every other kind, including 4, expects the input to be the Intent itself; a
                // non-Intent, non-null input throws ClassCastException.
                return (Intent) input;
        }
    }

    public Object parseResult(int resultCode, Intent data) {
        boolean ok = resultCode == Activity.RESULT_OK;
        switch (kind) {
            case 0:
                return ok && data != null ? data.getData() : null;
            case 1:
                ArrayList<Uri> uris = new ArrayList<>();
                // Several picks arrive in ClipData, while a single pick may come only through
                // getData, hence the fallback; a cancelled result gives an empty list, never null.
                if (ok && data != null) {
                    ClipData clip = data.getClipData();
                    if (clip != null) {
                        for (int i = 0; i < clip.getItemCount(); i++) {
                            Uri uri = clip.getItemAt(i).getUri();
                            if (uri != null) uris.add(uri);
                        }
                    } else if (data.getData() != null) {
                        uris.add(data.getData());
                    }
                }
                return uris;
            case 5:
                // Kind 5 reports only whether the camera returned RESULT_OK; the picture itself is
                // at the Uri given to createIntent.
                return ok;
            default:
                // Kind 4 returns the code and data unchanged, even when the activity was
                // cancelled.
                return new ActivityOutcome(resultCode, data);
        }
    }

    public Object permissionResult(String[] permissions, int[] grants) {
        if (kind == 3) {
            // Kind 3 reads only the first grant; an empty grants array counts as denied.
            return grants.length > 0 && grants[0] == PackageManager.PERMISSION_GRANTED;
        }
        LinkedHashMap<String, Boolean> result = new LinkedHashMap<>();
        // Pairs names and grants by position up to the shorter array, in request order; a repeated
        // permission keeps its last grant. Example: [CAMERA, RECORD_AUDIO] with [GRANTED, DENIED]
        // gives {CAMERA=true, RECORD_AUDIO=false}.
        for (int i = 0; i < permissions.length && i < grants.length; i++) {
            result.put(permissions[i], grants[i] == PackageManager.PERMISSION_GRANTED);
        }
        return result;
    }
}
