/*
 * Files of a share intent (SEND or SEND_MULTIPLE with streams): each is copied into the cache
 * under its display name (or else the last segment of its path) and the copies' paths are returned.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class SharePaths {
    private SharePaths() {
    }

    /**
     * Collects the stream URIs, then copies each one's content into a single timestamped folder
     * under the cache dir and returns the copies' absolute paths in URI order. An intent without
     * streams gives an empty list. A failing query, open or copy throws out of the method and
     * leaves the earlier copies on disk.
     */
    public static List fromIntent(Context context, Intent intent) throws Exception {
        ArrayList<Uri> uris = new ArrayList<>();
        // SEND_MULTIPLE reads a list of streams; any other action reads at most one stream.
        if (Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
            ArrayList<Uri> streams = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (streams != null) uris.addAll(streams);
        } else {
            Uri stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (stream != null) uris.add(stream);
        }
        ArrayList<String> paths = new ArrayList<>();
        // The current time in milliseconds names the folder, so each call writes to its own
        // folder. The folder is only created inside the loop, once there is a URI to copy.
        File dir = new File(context.getCacheDir(), "shared/" + System.currentTimeMillis());
        for (Uri uri : uris) {
            // The name falls back in order: the provider's display name, else the last path
            // segment, else "file".
            String name = uri.getLastPathSegment() == null ? "file" : uri.getLastPathSegment();
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) name = cursor.getString(0);
            }
            dir.mkdirs();
            // The name passes through sanitizeName and then uniqueFile before the copy is written.
            File out = FileHelpers.uniqueFile(dir, FileHelpers.sanitizeName(name));
            try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream copy = new FileOutputStream(out)) {
                AppHelpers.copyStream(in, copy);
            }
            paths.add(out.getAbsolutePath());
        }
        return paths;
    }
}
