/*
 * Sync of new photos and videos to the cloud: schedule arms MediaSyncJob to run when the media
 * store changes; sync sends the files added since the last run with cloud_share (the first run
 * only marks the starting point).
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import dev.syrovo.MediaSyncJob;
import dev.syrovo.Native;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MediaSyncManager {
    private static final int JOB_ID = 7001;

    private MediaSyncManager() {
    }

    public static void schedule(Context context, boolean onNewMedia) {
        JobInfo.Builder job = new JobInfo.Builder(JOB_ID, new ComponentName(context, MediaSyncJob.class));
        if (onNewMedia) {
            job.addTriggerContentUri(new JobInfo.TriggerContentUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS))
                    .addTriggerContentUri(new JobInfo.TriggerContentUri(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS))
                    .setTriggerContentUpdateDelay(10000L);
        }
        context.getSystemService(JobScheduler.class).schedule(job.build());
    }

    public static void sync(Context context) throws Exception {
        SharedPreferences prefs = context.getSharedPreferences("amanat", Context.MODE_PRIVATE);
        long since = prefs.getLong("media_sync_last", -1L);
        long newest = System.currentTimeMillis() / 1000;
        ArrayList<String> paths = new ArrayList<>();
        if (since >= 0) {
            newest = since;
            for (Uri store : new Uri[]{MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI}) {
                try (Cursor cursor = context.getContentResolver().query(store, new String[]{"_data", "date_added"},
                        "date_added > ?", new String[]{String.valueOf(since)}, null)) {
                    while (cursor != null && cursor.moveToNext()) {
                        if (cursor.getString(0) != null) paths.add(cursor.getString(0));
                        newest = Math.max(newest, cursor.getLong(1));
                    }
                }
            }
        }
        if (!paths.isEmpty()) {
            Native.INSTANCE.ensureStarted(context);
            Native.send(new JSONObject().put("type", "cloud_share").put("paths", new JSONArray(paths)).toString());
        }
        prefs.edit().putLong("media_sync_last", newest).apply();
    }
}
