package dev.syrovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSystemClock;

import amanat.CoreStandIn;
import unnamed.BatteryReceiver;
import unnamed.NativeHub;
import unnamed.ScreenReceiver;
import unnamed.StreamHandler;

/** The core's start, the device state it is sent, and downloads streamed into it. */
@RunWith(RobolectricTestRunner.class)
public class NativeCoreTest extends AppHarness {

    @Test
    public void startHandsTheCoreItsSetUpAndStartsTheWatchersAndLiveWorkOnce() throws Exception {
        Files.write(new File(app.getFilesDir(), "client.json").toPath(), "{\"client\":\"c1\"}".getBytes(StandardCharsets.UTF_8));
        app.sendStickyBroadcast(battery(40, 100, BatteryManager.BATTERY_STATUS_DISCHARGING));
        Native.INSTANCE.ensureStarted(app);
        Native.INSTANCE.ensureStarted(app);
        idle();

        assertEquals("{\"client\":\"c1\"}", CoreStandIn.clientJson);
        assertEquals("phone", new String(Files.readAllBytes(new File(app.getFilesDir(), "device_kind").toPath()), StandardCharsets.UTF_8));
        List<JSONObject> info = sent("browser_info");
        assertEquals(2, info.size());
        assertEquals("1.0.0", info.get(0).getString("version"));
        assertEquals("android", info.get(0).getString("platform"));
        assertEquals(1, registered(ScreenReceiver.class));
        assertEquals(1, registered(BatteryReceiver.class));
        List<String> states = states();
        assertEquals("40/false/" + NativeHub.linkType, states.get(states.size() - 1));
        assertEquals(1, shadowOf(app.getSystemService(ConnectivityManager.class)).getNetworkCallbacks().size());

        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm live = alarms.getScheduledAlarms().get(0);
        Intent work = shadowOf(live.operation).getSavedIntent();
        assertEquals(SystemAlarmService.class.getName(), work.getComponent().getClassName());
        assertEquals("work:amanat-live", work.getDataString());
        assertEquals(900000L, live.interval);
        assertEquals(LiveWorker.class.getName(), work.getStringExtra("KEY_WORKER_CLASS"));

        // A new process starts the watchers again; the periodic work already set is kept as it was.
        NativeHub.watchersStarted = false;
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        Native.INSTANCE.ensureStarted(app);
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(live.triggerAtTime, alarms.getScheduledAlarms().get(0).triggerAtTime);
    }

    @Test
    public void deviceKindAndNameComeFromTheScreenAndTheBuild() throws Exception {
        RuntimeEnvironment.setQualifiers("sw600dp");
        String[][] cases = {
                {"acme", "ACME X1", "ACME X1"},
                {" acme ", " X1 ", "Acme X1"},
                {"", "", "Android"},
                {"", "Pad 2", "Pad 2"},
                {"Maker", "M123456789012345678901234567890123456789", "Maker M123456789012345678901234567890123"},
        };
        for (String[] c : cases) {
            ShadowBuild.setManufacturer(c[0]);
            ShadowBuild.setModel(c[1]);
            Native.INSTANCE.ensureStarted(app);
            assertEquals(c[2], CoreStandIn.deviceName);
        }
        assertEquals("{}", CoreStandIn.clientJson);
        assertEquals("tablet", new String(Files.readAllBytes(new File(app.getFilesDir(), "device_kind").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void batteryAndNetworkChangesReachTheCoreAsDeviceState() throws Exception {
        startCore();
        String link = NativeHub.linkType;
        app.sendBroadcast(battery(57, 100, BatteryManager.BATTERY_STATUS_CHARGING));
        app.sendBroadcast(battery(57, 100, BatteryManager.BATTERY_STATUS_CHARGING));
        app.sendBroadcast(battery(58, 100, BatteryManager.BATTERY_STATUS_DISCHARGING));
        idle();
        String next = "ethernet".equals(link) ? "wifi" : "ethernet";
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType("wifi".equals(next) ? NetworkCapabilities.TRANSPORT_WIFI : NetworkCapabilities.TRANSPORT_ETHERNET);
        for (ConnectivityManager.NetworkCallback callback
                : shadowOf(app.getSystemService(ConnectivityManager.class)).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(null, caps);
            callback.onCapabilitiesChanged(null, caps);
        }

        assertEquals(Arrays.asList("57/true/" + link, "58/false/" + link, "58/false/" + next), states());
    }

    @Test
    public void batteryReadingsBecomeWholePercentagesAndBadOnesAreDropped() throws Exception {
        startCore();
        app.sendBroadcast(battery(3, 4, BatteryManager.BATTERY_STATUS_DISCHARGING));
        app.sendBroadcast(battery(150, 100, BatteryManager.BATTERY_STATUS_FULL));
        app.sendBroadcast(battery(5, 0, BatteryManager.BATTERY_STATUS_CHARGING));
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_SCALE, 100));
        app.sendBroadcast(battery(100, 100, BatteryManager.BATTERY_STATUS_CHARGING));
        idle();

        String link = NativeHub.linkType;
        assertEquals(Arrays.asList("75/false/" + link, "100/true/" + link), states());
    }

    @Test
    public void downloadsAreStreamedIntoTheCoreAndAFailedOneIsDropped() throws Exception {
        startCore();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        File downloads = new File(app.getFilesDir(), "downloads");
        activity.saveDownload("b.txt", "text/plain", "https://example.org/b.txt",
                new StreamHandler(new ByteArrayInputStream("hello".getBytes(StandardCharsets.UTF_8)), (byte) 3));
        assertEquals("hello", new String(Files.readAllBytes(new File(downloads, "b.txt").toPath()), StandardCharsets.UTF_8));

        InputStream broken = new InputStream() {
            private int left = 3;

            @Override
            public int read() throws IOException {
                if (left-- > 0) return 'x';
                throw new IOException("connection reset");
            }
        };
        activity.saveDownload("c.txt", null, "https://example.org/c.txt", new StreamHandler(broken, (byte) 3));
        assertFalse(new File(downloads, "c.txt").exists());
        assertTrue(sent("denas_download").isEmpty());
    }

    private static Intent battery(int level, int scale, int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale).putExtra(BatteryManager.EXTRA_STATUS, status);
    }

    private List<String> states() throws Exception {
        List<String> out = new ArrayList<>();
        for (JSONObject s : sent("device_state")) {
            out.add(s.getInt("battery") + "/" + s.getBoolean("charging") + "/" + s.optString("link", null));
        }
        return out;
    }

    private int registered(Class<?> type) {
        int n = 0;
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (type.isInstance(w.broadcastReceiver)) n++;
        }
        return n;
    }
}
