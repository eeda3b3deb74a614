/*
 * Periodic work "amanat-live" (every 15 minutes): starts the native core if needed and tells it
 * the app is alive.
 */
package dev.syrovo;

import android.content.Context;

import androidx.work.Worker;

import unnamed.WorkSpec;

public final class LiveWorker extends Worker {
    public LiveWorker(Context context, WorkSpec params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        Native.INSTANCE.ensureStarted(getApplicationContext());
        Native.send("{\"type\":\"live_pulse\"}");
        return Result.success();
    }
}
