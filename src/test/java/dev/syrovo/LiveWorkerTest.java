package dev.syrovo;

import android.app.AlarmManager;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

import unnamed.NativeHub;
import unnamed.WorkManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveWorkerTest extends DeviceTestBase {
    @Test
    public void periodicAlarmRunsLiveWorkerWhichSendsLivePulse() throws Exception {
        NativeHub.watchersStarted = false;
        // The work manager is one per process and may still hold an earlier test's application.
        ReflectionHelpers.setStaticField(WorkManager.class, "instance", null);
        Native.INSTANCE.ensureStarted(app);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(900_000L, alarm.getIntervalMs());
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(SystemAlarmService.class.getName(), intent.getComponent().getClassName());

        sentFile().delete();
        Robolectric.buildService(SystemAlarmService.class, intent).create().startCommand(0, 1);
        waitUntil(() -> hasSent("live_pulse"));
        assertEquals("browser_info", sent(null).get(0).getString("type"));
    }
}
