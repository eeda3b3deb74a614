/*
 * Static helpers that make Jobs: already failed, already completed, or completed by work run on
 * an executor. Also whether background work may run for a context, and a log line helper.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;
import android.util.Log;

import java.util.concurrent.Executor;

public final class Tasks {

    public static Job forException(Exception error) {
        Job job = new Job();
        job.setException(error);
        return job;
    }

    public static Job completed(Object result) {
        Job job = new Job();
        job.setResult(result);
        return job;
    }

    // Runs the work on the executor; the job completes with its value or with what it threw.
    public static Job submit(Executor executor, TaskRunnable work) {
        Job job = new Job();
        executor.execute(() -> {
            try {
                job.setResult(work.call());
            } catch (Exception e) {
                job.setException(e);
            }
        });
        return job;
    }

    // Work may run only once the user has unlocked the device (always before API 24).
    public static boolean isAvailable(Context context) {
        if (Build.VERSION.SDK_INT < 24) {
            return true;
        }
        UserManager userManager = context.getSystemService(UserManager.class);
        return userManager == null || userManager.isUserUnlocked();
    }

    public static void report(String tag, String message) {
        Log.d(tag, message);
    }
}
