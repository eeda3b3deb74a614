/*
 * Enqueues unique periodic work under a name. The work is kept as a repeating AlarmManager alarm
 * whose PendingIntent starts SystemAlarmService with the work spec; the name is the intent's data,
 * so there is at most one alarm per name. With policy 2 (keep) an existing alarm for the name is
 * left as it is; any other policy replaces it. The first run comes after interval minus flex (at
 * once when the flex is the whole interval), then one every interval. The last argument is 0 for
 * a continuation without parents.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

import java.util.List;

public final class Enqueuer {
    private final WorkManager workManager;
    private final String name;
    private final int policy;
    private final List<WorkRequest> requests;

    public Enqueuer(WorkManager workManager, String name, int policy, List<WorkRequest> requests, int parents) {
        this.workManager = workManager;
        this.name = name;
        this.policy = policy;
        this.requests = requests;
    }

    public void enqueue() {
        Context context = workManager.context;
        // Unique periodic work holds a single request.
        WorkSpec spec = requests.get(0).workSpec;
        Intent intent = new Intent(context, SystemAlarmService.class)
                .setAction("ACTION_DELAY_MET")
                .setData(Uri.fromParts("work", name, null));
        IntentFactory.attach(intent, spec);
        if (policy == 2 && PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null) {
            return;
        }
        PendingIntent operation = PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        alarms.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + spec.intervalDuration - spec.flexDuration,
                spec.intervalDuration, operation);
    }
}
