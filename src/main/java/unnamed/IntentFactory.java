/*
 * Puts a work spec into an intent for SystemAlarmService: its id, Worker class, interval and flex.
 */
package unnamed;

import android.content.Intent;

public final class IntentFactory {

    public static void attach(Intent intent, WorkSpec workSpec) {
        intent.putExtra("KEY_WORKSPEC_ID", workSpec.id);
        intent.putExtra("KEY_WORKER_CLASS", workSpec.workerClassName);
        intent.putExtra("KEY_INTERVAL", workSpec.intervalDuration);
        intent.putExtra("KEY_FLEX", workSpec.flexDuration);
    }
}
