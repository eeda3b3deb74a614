package dev.syrovo;

import android.app.AlarmManager;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveWorkerTest extends AppHarness {
    @Test
    public void periodicAlarmRunsLiveWorkerWhichSendsLivePulse() throws Exception {
        Native.INSTANCE.ensureStarted(app);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(900_000L, alarm.getIntervalMs());
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(SystemAlarmService.class.getName(), intent.getComponent().getClassName());

        clearSent();
        Robolectric.buildService(SystemAlarmService.class, intent).create().startCommand(0, 1);
        await(() -> !sent("live_pulse").isEmpty());
        assertEquals("browser_info", sent(null).get(0).getString("type"));
    }
}
