package dev.syrovo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppHelpers;
import unnamed.ChatRegistry;
import unnamed.LoginStorageDelegate;
import unnamed.NativeHub;
import unnamed.WorkManager;

/** Shared set-up of the tests that drive the native core's paths: a clean core data directory and Native state. */
public abstract class CoreTestBase {
    protected Application app;

    @Before
    public void resetCore() throws Exception {
        app = RuntimeEnvironment.getApplication();
        amanat.KeyStoreStandIn.install();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        for (String name : new String[]{"core-sent.jsonl", "core-store.json", "client.json"}) {
            new File(app.getFilesDir(), name).delete();
        }
        NativeHub.watchersStarted = false;
        NativeHub.linkType = null;
        NativeHub.startLatch = null;
        // Native's once-per-process battery watch and its last reading live in private statics.
        ReflectionHelpers.setStaticField(Native.class, "batteryWatch", false);
        ReflectionHelpers.setStaticField(Native.class, "lastLink", null);
        ReflectionHelpers.setStaticField(Native.class, "lastBattery", "");
        ReflectionHelpers.setStaticField(Native.class, "lastPct", -1);
        ReflectionHelpers.setStaticField(Native.class, "lastCharging", false);
        // The work manager singleton holds the application of the test that made it.
        ReflectionHelpers.setStaticField(WorkManager.class, "instance", null);
        Native.INSTANCE.setListener(null);
        Native.INSTANCE.setServiceListener(null);
        Native.INSTANCE.setUiVisible(false);
        Native.INSTANCE.setCommVisible(false);
        Native.INSTANCE.setLocked(true);
        AppHelpers.updateLatch = null;
        AppHelpers.updateChecking = false;
        synchronized (ChatRegistry.chats) {
            ChatRegistry.chats.clear();
        }
        synchronized (LoginStorageDelegate.pendingSaves) {
            LoginStorageDelegate.pendingSaves.clear();
        }
    }

    @After
    public void leaveNoListeners() {
        Native.INSTANCE.setListener(null);
        Native.INSTANCE.setServiceListener(null);
        synchronized (LoginStorageDelegate.pendingSaves) {
            LoginStorageDelegate.pendingSaves.clear();
        }
    }

    /** The core's start as the app runs it, then the main looper's pending work. */
    protected void startCore() {
        Native.INSTANCE.ensureStarted(app);
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages the app sent to the core, of the given type. */
    protected List<JSONObject> sent(String type) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        File file = new File(app.getFilesDir(), "core-sent.jsonl");
        if (!file.exists()) return out;
        for (String line : Files.readAllLines(file.toPath())) {
            JSONObject message = new JSONObject(line);
            if (type.equals(message.optString("type"))) out.add(message);
        }
        return out;
    }

    protected static Intent battery(int level, int scale, int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale).putExtra(BatteryManager.EXTRA_STATUS, status);
    }

    protected Notification notification(String tag, int id) {
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(tag, id);
    }

    protected static String title(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    /** The intent a tap on the notification sends. */
    protected static Intent tapIntent(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }
}
