/*
 * Shared state of the native-core side outside the activities: the WakeService wait for a pulled
 * notification (startLatch) and the time of the last incoming message, the once-per-process
 * watcher flag and current link type, plus the screen-state report and the in-process keep-alive
 * pulse (every 5 minutes while the UI is hidden).
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.os.PowerManager;

import dev.syrovo.Native;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class NativeHub {
    public static volatile CountDownLatch startLatch;
    public static volatile long lastTimestamp;
    public static volatile boolean watchersStarted;
    public static volatile String linkType;
    private static ScheduledExecutorService keepAlive;

    private NativeHub() {
    }

    /** The link tag of the device_state message for the given network: wifi, cell, ethernet, vpn, other or none. */
    public static String linkOf(NetworkCapabilities caps) {
        if (caps == null) return "none";
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return "wifi";
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return "cell";
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return "ethernet";
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) return "vpn";
        return "other";
    }

    /** Tells the core whether the screen is on, the keyguard locked, the device idle and the UI shown. */
    public static void sendScreenState(Context context) {
        try {
            PowerManager power = context.getSystemService(PowerManager.class);
            KeyguardManager keyguard = context.getSystemService(KeyguardManager.class);
            Native.send(new JSONObject().put("type", "screen_state")
                    .put("screen_on", power != null && power.isInteractive())
                    .put("locked", keyguard != null && keyguard.isKeyguardLocked())
                    .put("idle", power != null && power.isDeviceIdleMode())
                    .put("ui", Native.INSTANCE.getUiVisible()).toString());
        } catch (Exception ignored) {
        }
    }

    public static synchronized void startKeepAlive(Context context) {
        if (keepAlive != null) return;
        keepAlive = Executors.newSingleThreadScheduledExecutor(task -> {
            Thread thread = new Thread(task, "amanat-keep-alive");
            thread.setDaemon(true);
            return thread;
        });
        keepAlive.scheduleWithFixedDelay(() -> {
            if (!Native.INSTANCE.getUiVisible()) Native.send("{\"type\":\"live_pulse\"}");
        }, 5, 5, TimeUnit.MINUTES);
    }
}
