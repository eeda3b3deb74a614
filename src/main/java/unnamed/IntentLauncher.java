/*
 * Dispatches commands for the alarm-scheduled work: launch() starts SystemAlarmService with the
 * command intent and its start id.
 */
package unnamed;

import android.content.Intent;

public final class IntentLauncher {
    public final WorkProcessor processor;
    public final WorkManager workManager;
    public final TimerScheduler timers;

    public IntentLauncher(WorkProcessor processor, WorkManager workManager, TimerScheduler timers) {
        this.processor = processor;
        this.workManager = workManager;
        this.timers = timers;
    }

    public void launch(Intent command, int startId) {
        processor.appContext.startService(command.putExtra("KEY_START_ID", startId));
    }
}
