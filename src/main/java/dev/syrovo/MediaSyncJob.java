/*
 * Job of the media sync: runs MediaBackgroundTask's sync branch on a worker thread, which finishes
 * the job and schedules the next run.
 */
package dev.syrovo;

import android.app.job.JobParameters;
import android.app.job.JobService;

import unnamed.MathUtils;
import unnamed.MediaBackgroundTask;

public final class MediaSyncJob extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        MathUtils.runInBackground(31, new MediaBackgroundTask(this, params, (byte) 3), null);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
