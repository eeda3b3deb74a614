/*
 * Bridges the Java side of the app and a native core loaded from the amanat_app library. Requests
 * go down through call and send, and the core pushes JSON events back up through onEvent.
 * ensureStarted must run first: it records the application context that onEvent's handlers need,
 * starts the core, reports the browser version, and once per process registers battery, screen and
 * network watchers plus a periodic worker and the media sync job. Shared static volatile flags (locked, uiVisible,
 * commVisible) are written by the setters and by lock events, and are read when deciding which
 * notifications to show. Battery and link state are merged into device_state messages, which are
 * sent only when something changes.
 */
package dev.syrovo;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;

import java.io.File;
import java.security.Key;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONObject;

import unnamed.BatteryReceiver;
import unnamed.NativeHub;
import unnamed.Enqueuer;
import unnamed.StringUtils;
import unnamed.TransferNotifications;
import unnamed.WorkManager;
import unnamed.WorkBuilder;
import unnamed.PeriodicWorkBuilder;
import unnamed.MathUtils;
import unnamed.MediaSyncManager;
import unnamed.NetworkCallback;
import unnamed.TaskUtils;
import unnamed.AppHelpers;
import unnamed.CommNotifier;
import unnamed.CloudImporter;
import unnamed.WorkRequest;
import unnamed.ActionInvoker;
import unnamed.IntentHandler;
import unnamed.WorkSpec;
import unnamed.ScreenReceiver;
import unnamed.FileUtils;

/**
 * JNI-граница ядра:
 *   call  — синхронный запрос к ядру;
 *   send  — событие к ядру.
 * Исходящие события ядро отдаёт в onEvent().
 */
public final class Native {
    /**
     * Single shared instance; all state lives in static fields, so every reference sees the same
     * values.
     */
    public static final Native INSTANCE = new Native();

    /**
     * Written by setListener and read by onEvent, possibly on another thread; volatile makes a
     * newly set listener visible there without locking.
     */
    private static volatile ActionInvoker listener;
    private static volatile ActionInvoker serviceListener;

    private Native() {}

    public final void setListener(ActionInvoker l) { listener = l; }

    public final void setServiceListener(ActionInvoker l) { serviceListener = l; }

    /**
     * call returns the core's reply string for a JSON request; send returns nothing to the caller.
     */
    public static native String call(String json);
    public static native void send(String json);

    /** старт ядра. */
    public static native void start(String dataDir, String clientJson, String deviceName);

    /**
     * The long returned by dlBegin is the handle that dlWrite and dlEnd take; dlWrite passes only
     * the slice of data given by offset and length.
     */
    public static native long dlBegin(String name, String mimeType, String meta);
    public static native String dlEnd(long handle, boolean ok);
    public static native boolean dlWrite(long handle, byte[] data, int offset, int length);

    /**
     * Null until ensureStarted runs; while it is null, every onEvent handler that needs a Context
     * is skipped, and the event still reaches the listeners.
     */
    private static volatile Context appCtx;

    /** состояние блокировки из события link/lock. */
    private static volatile boolean locked = true;

    /** UI на экране — уведомления о сообщениях не показываем. */
    private static volatile boolean uiVisible = false;
    /** открыта страница общения. */
    private static volatile boolean commVisible = false;

    /** расшифровка блоба [длина IV][IV][шифротекст] ключом из AndroidKeyStore; null — при ошибке или без ключа. */
    public static byte[] keyUnwrap(byte[] blob) {
        // The first byte gives the IV length, the next ivLen bytes are the GCM IV, and the rest is
        // ciphertext followed by its 128-bit tag; with a 12-byte IV the ciphertext starts at index
        // 13. Any failure (a missing key, a short or altered blob, a tag mismatch) lands in the
        // catch and yields null.
        try {
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null);
            Key key = ks.getKey("amanat_denas_key", null);
            // getKey gives null for a missing alias, which fails this check, so without a key the
            // method returns null instead of throwing.
            if (!(key instanceof SecretKey)) return null;
            int ivLen = blob[0];
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, blob, 1, ivLen));
            // doFinal verifies the authentication tag, so an altered blob throws and becomes null
            // below.
            return c.doFinal(blob, ivLen + 1, blob.length - 1 - ivLen);
        } catch (Throwable e) {
            return null;
        }
    }

    /** шифрование в формат [длина IV][IV][шифротекст]; null — при ошибке. */
    public static byte[] keyWrap(byte[] plain) {
        // The cipher generates the IV during init; it is read back with getIV and stored in front
        // of the ciphertext so keyUnwrap can rebuild the GCMParameterSpec.
        try {
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, TaskUtils.getOrCreateSecretKey());
            byte[] iv = c.getIV();
            int ivLen = iv.length;
            // copyOf pads the one-byte length prefix with zeros to 1 + ivLen bytes, and the
            // arraycopy then overwrites those zeros with the IV.
            byte[] head = Arrays.copyOf(new byte[]{(byte) ivLen}, 1 + ivLen);
            System.arraycopy(iv, 0, head, 1, ivLen);
            byte[] body = c.doFinal(plain);
            // Output is prefix, IV, then ciphertext with tag; with a 12-byte IV and a 16-byte tag,
            // 100 input bytes give 1 + 12 + 116 = 129 bytes.
            byte[] out = Arrays.copyOf(head, head.length + body.length);
            System.arraycopy(body, 0, out, head.length, body.length);
            return out;
        } catch (Throwable e) {
            return null;
        }
    }

    /** событие от ядра: системные уведомления и прочая обработка, затем — слушателям. */
    public static void onEvent(String ev) {
        // Each branch first runs a cheap substring test on the raw text and parses only on a hit.
        // Most branches then recheck the parsed type, because the substring could sit inside
        // another field. Failures are swallowed per branch, so one failing handler never stops
        // later branches or the listener calls at the end. One event can trigger several branches.
        if (ev.contains("\"type\":\"notify\"")) {
            Context ctx = appCtx;
            JSONObject event; try { event = new JSONObject(ev); } catch (Throwable e) { event = null; }
            if (ctx != null && event != null && "notify".equals(event.optString("type"))) { try { AppHelpers.showMessageNotification(ctx, event); } catch (Throwable ignored) {} }
        }
        if (ev.contains("\"type\":\"update\"")) {
            Context ctx = appCtx;
            JSONObject event; try { event = new JSONObject(ev); } catch (Throwable e) { event = null; }
            if (ctx != null && event != null && "update".equals(event.optString("type"))) { try { AppHelpers.handleUpdateStatus(ctx, event, uiVisible); } catch (Throwable ignored) {} }
        }
        // снять ожидание NativeHub.startLatch
        if (ev.contains("\"type\":\"notify_pulled\"")) {
            // Counts down on every notify_pulled event; once the latch is at zero, further
            // countDown calls have no effect.
            CountDownLatch latch = NativeHub.startLatch;
            if (latch != null) latch.countDown();
        }
        if (ev.contains("\"type\":\"denas_transfer\"")) {
            Context ctx = appCtx;
            JSONObject event; try { event = new JSONObject(ev); } catch (Throwable e) { event = null; }
            // The parsed type is not compared again here, so the substring test alone selects the
            // event.
            if (ctx != null && event != null) { try { TransferNotifications.handleTransfer(ctx, event); } catch (Throwable ignored) {} }
        }
        // The pattern has no closing quote, so any type that begins with cloud_import matches, and
        // the parsed type is not rechecked before handleImport.
        if (ev.contains("\"type\":\"cloud_import")) {
            Context ctx = appCtx;
            JSONObject event; try { event = new JSONObject(ev); } catch (Throwable e) { event = null; }
            if (ctx != null && event != null) { try { CloudImporter.handleImport(ctx, event); } catch (Throwable ignored) {} }
        }
        // Matches on kind first, then also requires type link. optBoolean returns false when
        // locked is absent, so such an event sets locked to false.
        if (ev.contains("\"kind\":\"lock\"")) {
            JSONObject event; try { event = new JSONObject(ev); } catch (Throwable e) { event = null; }
            if (event != null && "link".equals(event.optString("type")) && "lock".equals(event.optString("kind"))) {
                locked = event.optBoolean("locked");
            }
        }
        // запрос показываем уведомлением, если UI скрыт или страница общения закрыта
        if (ev.contains("\"type\":\"comm_request\"") && (!uiVisible || !commVisible)) {
            Context ctx = appCtx;
            JSONObject event; try { event = new JSONObject(ev); } catch (Throwable e) { event = null; }
            if (ctx != null && event != null && "comm_request".equals(event.optString("type"))) {
                // The current locked value, from the latest lock event or setLocked call, is
                // handed to showCommunicatorNotification.
                try { AppHelpers.showCommunicatorNotification(ctx, event, locked); } catch (Throwable ignored) {}
            }
        }
        // отметка времени последнего входящего сообщения
        if (ev.contains("\"type\":\"comm_msg\"")) NativeHub.lastTimestamp = System.currentTimeMillis();
        // уведомление о сообщении — только когда UI скрыт
        if (ev.contains("\"type\":\"comm_msg\"") && !uiVisible) {
            Context ctx = appCtx;
            JSONObject event; try { event = new JSONObject(ev); } catch (Throwable e) { event = null; }
            if (ctx != null && event != null && "comm_msg".equals(event.optString("type"))) {
                try { CommNotifier.showMessage(ctx, event); } catch (Throwable ignored) {}
            }
        }
        if (ev.contains("\"type\":\"badges\"")) {
            Context ctx = appCtx;
            JSONObject event; try { event = new JSONObject(ev); } catch (Throwable e) { event = null; }
            if (ctx != null && event != null && "badges".equals(event.optString("type"))) {
                // optInt yields 0 when comm is missing or not numeric, so such an event sets the
                // badge to 0.
                try { CommNotifier.setBadge(ctx, event.optInt("comm")); } catch (Throwable ignored) {}
            }
        }
        if (ev.contains("\"type\":\"comm_outbox\"")) {
            Context ctx = appCtx;
            JSONObject event; try { event = new JSONObject(ev); } catch (Throwable e) { event = null; }
            if (ctx != null && event != null && "comm_outbox".equals(event.optString("type"))) {
                try { IntentHandler.handleOutbox(ctx, event); } catch (Throwable ignored) {}
            }
        }
        if (ev.contains("\"type\":\"trip\"")) {
            Context ctx = appCtx;
            JSONObject event; try { event = new JSONObject(ev); } catch (Throwable e) { event = null; }
            if (ctx != null && event != null && "trip".equals(event.optString("type"))) {
                try { IntentHandler.handleTrip(ctx, event); } catch (Throwable ignored) {}
            }
        }
        // Each listener is read into a local once, so a concurrent setListener(null) cannot slip
        // in between the null check and invoke. The service listener is always called before the
        // other one.
        ActionInvoker s = serviceListener; if (s != null) s.invoke(ev);
        ActionInvoker l = listener; if (l != null) l.invoke(ev);
    }

    /**
     * After the first call, watchBattery returns immediately.
     */
    private static volatile boolean batteryWatch = false;
    /**
     * Last tag given to sendLink; sendBattery adds it so battery updates carry the current link.
     */
    private static volatile String lastLink = null;

    /** последнее отправленное состояние батареи — шлём только при смене. */
    private static volatile String lastBattery = "";
    /**
     * -1 means no battery reading yet; sendLink holds back its message while this is negative.
     */
    private static volatile int lastPct = -1;
    private static volatile boolean lastCharging = false;

    public final void watchBattery(Context ctx) {
        // The flag is set before registering, so a failed registration is not attempted again on
        // later calls.
        if (batteryWatch) return; batteryWatch = true;
        BatteryReceiver receiver = new BatteryReceiver((byte) 1);
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent sticky;
        try {
            // registerReceiver returns the current sticky battery intent or null; on API 33 and
            // later the receiver is registered as not exported.
            sticky = Build.VERSION.SDK_INT >= 33
                ? ctx.getApplicationContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
                : ctx.getApplicationContext().registerReceiver(receiver, filter);
        } catch (Throwable e) {
            sticky = null;
        }
        // sticky-интент с текущим состоянием — первый state не должен ждать случайного broadcast.
        if (sticky != null) sendBattery(sticky);
    }

    public final void sendLink(String tag) {
        lastLink = tag;
        // A tag that arrives before any battery reading is only stored; the first sendBattery
        // picks it up from lastLink.
        if (lastPct < 0) return; // батарея ещё не пришла — ушлём вместе с ней
        // Each message repeats the last battery percentage and charging flag, so the core always
        // receives a complete device_state.
        try { send(new JSONObject().put("type", "device_state")
            .put("battery", lastPct).put("charging", lastCharging).put("link", tag).toString()); } catch (Throwable ignored) {}
    }

    public final void sendBattery(Intent intent) {
        int level = intent.getIntExtra(android.os.BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(android.os.BatteryManager.EXTRA_SCALE, -1);
        // Missing extras come back as -1, and a zero scale would divide by zero, so both cases are
        // dropped.
        if (level < 0 || scale <= 0) return;
        // Integer division: level 57 of scale 100 gives 57, level 3 of scale 4 gives 75; the clamp
        // caps a level above its scale at 100.
        int pct = MathUtils.clamp(level * 100 / scale, 0, 100);
        int status = intent.getIntExtra(android.os.BatteryManager.EXTRA_STATUS, -1);
        // A full battery counts as charging.
        boolean charging = status == android.os.BatteryManager.BATTERY_STATUS_CHARGING
            || status == android.os.BatteryManager.BATTERY_STATUS_FULL;
        // The signature looks like "57/true", and an identical reading is dropped. A link change
        // does not alter it, so link changes are sent through sendLink.
        String sig = pct + "/" + charging;
        if (sig.equals(lastBattery)) return;
        // The cache is updated before sending, so a failed send is not retried for the same
        // reading.
        lastBattery = sig; lastPct = pct; lastCharging = charging;
        try {
            JSONObject state = new JSONObject().put("type", "device_state").put("battery", pct).put("charging", charging);
            // The link is included only after sendLink has run at least once.
            String link = lastLink; if (link != null) state.put("link", link);
            send(state.toString());
        } catch (Throwable ignored) {}
    }

    /**
     * Returns "?" when the package lookup fails or versionName is null.
     */
    public final String browserVersion(Context context) {
        String name;
        try {
            name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Throwable e) {
            name = null;
        }
        return name == null ? "?" : name;
    }

    public final void ensureStarted(Context context) {
        // Order matters: appCtx is set before start, so events the core emits during startup can
        // reach the context-based handlers, and browser_info reaches the core before any battery
        // state. start and browser_info run on every call, while the watchers below run only once,
        // guarded by NativeHub.watchersStarted. Any Throwable is rethrown unchanged through
        // rethrow.
        try {
            appCtx = context.getApplicationContext();
            File filesDir = context.getApplicationContext().getFilesDir();
            File file = new File(filesDir, "client.json");
            // Without a saved client.json, the core starts with an empty JSON object.
            String clientJson = file.exists() ? FileUtils.readText(file) : "{}";
            // A smallestScreenWidthDp of 600 or more counts as tablet: 800 gives tablet, 411 gives
            // phone. A failure to write the file is ignored and startup continues.
            String kind = context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? "tablet" : "phone";
            try {
                FileUtils.writeText(new File(filesDir, "device_kind"), kind);
            } catch (Throwable ignored) {}
            start(filesDir.getAbsolutePath(), clientJson, defaultDeviceName());
            send(new JSONObject().put("type", "browser_info").put("version", browserVersion(context))
                    .put("platform", "android").toString());
            watchBattery(context);
            // сверка версии из уведомления об обновлении с текущей
            try {
                Context appContext = context.getApplicationContext();
                SharedPreferences prefs = appContext.getSharedPreferences("amanat", Context.MODE_PRIVATE);
                // An empty stored value skips the check; otherwise the notice is cleared whenever
                // AppHelpers.isVersionNewer(notified, installed) is false.
                String notified = prefs.getString("update_notified", "");
                if (notified == null) notified = "";
                if (notified.length() > 0 && !AppHelpers.isVersionNewer(notified, INSTANCE.browserVersion(appContext))) {
                    AppHelpers.cancelUpdateNotification(appContext);
                }
            } catch (Throwable ignored) {}
            Context app = context.getApplicationContext();
            // приёмники экрана и сети, периодическая работа — один раз за процесс
            if (!NativeHub.watchersStarted) {
                NativeHub.watchersStarted = true;
                ScreenReceiver screen = new ScreenReceiver(app, (byte) 4);
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.intent.action.SCREEN_ON");
                filter.addAction("android.intent.action.SCREEN_OFF");
                filter.addAction("android.intent.action.USER_PRESENT");
                filter.addAction("android.os.action.DEVICE_IDLE_MODE_CHANGED");
                filter.addAction("android.intent.action.ACTION_SHUTDOWN");
                try {
                    if (Build.VERSION.SDK_INT >= 33) {
                        app.registerReceiver(screen, filter, Context.RECEIVER_NOT_EXPORTED);
                    } else {
                        app.registerReceiver(screen, filter);
                    }
                } catch (Throwable ignored) {}
                ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
                if (cm != null) {
                    // getActiveNetwork may return null. The linkOf result is stored in
                    // NativeHub.linkType and sent before the network callback is registered.
                    NativeHub.linkType = NativeHub.linkOf(cm.getNetworkCapabilities(cm.getActiveNetwork()));
                    INSTANCE.sendLink(NativeHub.linkType);
                    try {
                        cm.registerDefaultNetworkCallback(new NetworkCallback(cm, (byte) 0));
                    } catch (Throwable ignored) {}
                }
                // периодический LiveWorker: интервал 15 минут
                try {
                    WorkBuilder builder = new PeriodicWorkBuilder(LiveWorker.class, (byte) 1);
                    WorkSpec spec = builder.workSpec;
                    // 900000 ms is 15 minutes; clamping 900000 into [300000, 900000] leaves the
                    // flex at 15 minutes too.
                    spec.intervalDuration = 900000L;
                    spec.flexDuration = MathUtils.clampLong(900000L, 300000L, 900000L);
                    WorkRequest request = builder.build();
                    WorkManager wm = WorkManager.getInstance(app);
                    // Enqueued under the fixed name amanat-live with the single request built
                    // above.
                    new Enqueuer(wm, "amanat-live", 2, Collections.singletonList(request), 0).enqueue();
                } catch (Throwable ignored) {}
                // синхронизация медиа: задание на новые фото и видео, как его перезапускает сам MediaSyncJob
                try {
                    MediaSyncManager.schedule(app, true);
                } catch (Throwable ignored) {}
                NativeHub.startKeepAlive(app);
            }
        } catch (Throwable e) {
            // The original throwable propagates without wrapping; the throw keyword only satisfies
            // the compiler, since rethrow never returns.
            throw rethrow(e);
        }
    }

    public final boolean getLocked() {
        return locked;
    }

    public final ActionInvoker getListener() {
        return listener;
    }

    public final ActionInvoker getServiceListener() {
        return serviceListener;
    }

    public final boolean getUiVisible() {
        return uiVisible;
    }

    public final boolean getCommVisible() {
        return commVisible;
    }

    /** имя по умолчанию: производитель + модель с дедупом. */
    private static String defaultDeviceName() {
        // Null build fields become empty strings before trimming; the manufacturer's first letter
        // is upper-cased with Locale.ROOT.
        String manufacturer = StringUtils.trim(Build.MANUFACTURER == null ? "" : Build.MANUFACTURER).toString();
        if (manufacturer.length() > 0) manufacturer = manufacturer.substring(0, 1).toUpperCase(Locale.ROOT) + manufacturer.substring(1);
        String model = StringUtils.trim(Build.MODEL == null ? "" : Build.MODEL).toString();
        // If the model already starts with the manufacturer, ignoring case, the model is used
        // alone: "acme" with "ACME X1" gives "ACME X1", while "acme" with "X1" gives "Acme X1". An
        // empty manufacturer matches any model, so the model is used alone.
        String full = model.regionMatches(true, 0, manufacturer, 0, manufacturer.length()) ? model : StringUtils.trim(manufacturer + " " + model).toString();
        // When both fields are empty the name falls back to Android; the result then goes through
        // StringUtils.take with a limit of 40.
        if (full.isEmpty()) full = "Android";
        return StringUtils.take(40, full);
    }
    public final void setCommVisible(boolean v) { commVisible = v; }

    public final void setLocked(boolean v) { locked = v; }

    public final void setUiVisible(boolean v) {
        uiVisible = v;
    }

    /** проброс исключения без объявления в throws. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original throwable is thrown as-is, while
        // callers see only T, which the compiler infers as an unchecked type.
        throw (T) thrown;
    }

    static {
        // Runs when the class is initialized, so the native methods are bound before any of them
        // can be called.
        System.loadLibrary("amanat_app");
    }
}
