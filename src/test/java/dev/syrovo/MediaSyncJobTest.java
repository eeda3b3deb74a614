package dev.syrovo;

import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.MediaStore;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowJobService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaSyncJobTest extends AppHarness {
    /** The device's media store: a few images and a video with their date_added, or a failing one. */
    public static final class MediaStoreStandIn extends ContentProvider {
        boolean broken;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (broken) throw new IllegalStateException("media store gone");
            MatrixCursor cursor = new MatrixCursor(projection);
            boolean video = uri.toString().contains("/video/");
            Object[][] rows = video ? new Object[][]{{"/sdcard/DCIM/clip.mp4", 300L}}
                    : new Object[][]{{"/sdcard/DCIM/old.jpg", 50L}, {"/sdcard/DCIM/new.jpg", 150L}};
            for (Object[] row : rows) if ((Long) row[1] > Long.parseLong(args[0])) cursor.addRow(row);
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private final MediaStoreStandIn media = new MediaStoreStandIn();

    private void runJob() throws Exception {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
        MediaSyncJob job = Robolectric.buildService(MediaSyncJob.class).create().get();
        JobParameters params = new JobParameters(null, null, 7001, new PersistableBundle(), new Bundle(), null, 0,
                false, false, false, new Uri[]{MediaStore.Images.Media.EXTERNAL_CONTENT_URI}, new String[]{MediaStore.AUTHORITY}, null);
        assertTrue(job.onStartJob(params));
        ShadowJobService shadow = shadowOf(job);
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        await(() -> shadow.getIsJobFinished() && scheduler.getPendingJob(7001) != null);
        assertFalse(shadow.getIsRescheduleNeeded());
        assertEquals(2, scheduler.getPendingJob(7001).getTriggerContentUris().length);
    }

    private long lastSync() {
        return app.getSharedPreferences("amanat", 0).getLong("media_sync_last", -1L);
    }

    @Test
    public void appStartArmsTheSyncOnNewMedia() {
        start(null);
        assertEquals(2, app.getSystemService(JobScheduler.class).getPendingJob(7001).getTriggerContentUris().length);
    }

    @Test
    public void jobSendsNewMediaAndSchedulesItsNextRun() throws Exception {
        app.getSharedPreferences("amanat", 0).edit().putLong("media_sync_last", 100L).commit();
        runJob();
        JSONArray paths = sent("cloud_share").get(0).getJSONArray("paths");
        assertEquals("[\"/sdcard/DCIM/new.jpg\",\"/sdcard/DCIM/clip.mp4\"]", paths.toString().replace("\\/", "/"));
        assertEquals(300L, lastSync());
    }

    @Test
    public void firstRunOnlyMarksTheStartAndAFailedSyncStillReschedules() throws Exception {
        long before = System.currentTimeMillis() / 1000;
        runJob();
        assertTrue(lastSync() >= before);
        assertTrue(sent("cloud_share").isEmpty());

        app.getSharedPreferences("amanat", 0).edit().putLong("media_sync_last", 100L).commit();
        app.getSystemService(JobScheduler.class).cancelAll();
        media.broken = true;
        runJob();
        assertEquals(100L, lastSync());
        assertTrue(sent("cloud_share").isEmpty());
    }
}
