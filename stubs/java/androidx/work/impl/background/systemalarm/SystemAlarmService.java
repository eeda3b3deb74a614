/*
 * Stands in for androidx.work.impl.background.systemalarm.SystemAlarmService: the service that the
 * work alarms set by unnamed.Enqueuer start. For an ACTION_DELAY_MET intent it rebuilds the work
 * spec from the intent's extras, creates the spec's Worker class with (Context, WorkSpec) and runs
 * its doWork on a new thread, then stops itself for that start. Other intents are ignored.
 */
package androidx.work.impl.background.systemalarm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.work.Worker;

import unnamed.Logger4;
import unnamed.WorkSpec;

public class SystemAlarmService extends Service {
    private static final String TAG = Logger4.makeLogTag("SystemAlarmService");

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || !"ACTION_DELAY_MET".equals(intent.getAction())) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        WorkSpec spec = new WorkSpec(intent.getStringExtra("KEY_WORKSPEC_ID"), intent.getStringExtra("KEY_WORKER_CLASS"));
        spec.intervalDuration = intent.getLongExtra("KEY_INTERVAL", 0L);
        spec.flexDuration = intent.getLongExtra("KEY_FLEX", 0L);
        Context context = getApplicationContext();
        new Thread(() -> {
            try {
                Worker worker = Class.forName(spec.workerClassName).asSubclass(Worker.class)
                        .getConstructor(Context.class, WorkSpec.class).newInstance(context, spec);
                Logger4.getInstance().debug(TAG, spec + " ran: " + worker.doWork());
            } catch (Exception e) {
                Logger4.getInstance().error(TAG, spec + " failed", e);
            } finally {
                stopSelf(startId);
            }
        }, "WorkManager").start();
        return START_NOT_STICKY;
    }
}
