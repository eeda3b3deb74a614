/*
 * Receives Firebase data pushes and token updates and turns them into JSON messages for the native
 * core, keeping the handler thread busy so the work completes while the message is handled. A
 * token refresh starts the core and sends a wake_token message. An update push resets the static
 * update state in AppHelpers and then polls, resending update_check while no check is running,
 * until its latch is released or the window ends. A presence push resets NativeHub's timestamp and
 * start latch, sends notify_pull and live_pulse, and blocks until the core confirms and then stays
 * quiet, bounded by a fixed deadline.
 */
package dev.syrovo;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import unnamed.RemoteMessage;

import org.json.JSONException;

import unnamed.AppHelpers;
import unnamed.NativeHub;

/**
 * Слушатель FCM data-push.
 * {k:"update"}: поднимает ядро и до 9 с шлёт update_check (пока проверка не началась),
 * ожидая её завершения.
 * {w:"1"}: поднимает ядро, шлёт notify_pull и live_pulse, ждёт подтверждения и держит
 * сервис, пока ядро не затихнет на 2 с (не дольше 18 с от пробуждения).
 */
public final class WakeService extends FirebaseMessagingService {
    private static final long UPDATE_WINDOW_MS = 9_000L;
    private static final long UPDATE_WAIT_STEP_MS = 1_500L;
    private static final long PRESENCE_WAKE_WINDOW_MS = 18_000L;
    private static final long CONFIRM_TIMEOUT_MS = 18_000L;

    @Override
    public final void onNewToken(String token) {
        try {
            Context ctx = getApplicationContext();
            Native.INSTANCE.ensureStarted(ctx);
            Native.send(new org.json.JSONObject()
                    .put("type", "wake_token").put("token", token).toString());
        } catch (JSONException e) {
            // JSONObject.put declares a checked exception, so it is rethrown unchanged through
            // sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        try {
            boolean isUpdate = "update".equals(message.getData().get("k"));
            if (isUpdate) {
                Context ctx = getApplicationContext();
                // The end of the update window, 9 s after the push arrived.
                long updateDeadline = System.currentTimeMillis() + UPDATE_WINDOW_MS;
                java.util.concurrent.CountDownLatch latch =
                        new java.util.concurrent.CountDownLatch(1);
                AppHelpers.updateChecking = false;
                // Publishing a fresh latch lets whatever releases it end this wait.
                AppHelpers.updateLatch = latch;
                Native.INSTANCE.ensureStarted(ctx);
                String query = new org.json.JSONObject()
                        .put("type", "update_check").toString();
                // With 1.5 s waits in a 9 s window, update_check is sent at most about six times.
                while (System.currentTimeMillis() < updateDeadline) {
                    if (!AppHelpers.updateChecking)
                        try {
                            // Send failures are swallowed so a failed send is retried on the next
                            // pass.
                            Native.send(query);
                        } catch (Throwable ignored) {
                        }
                    boolean done;
                    try {
                        done = latch.await(UPDATE_WAIT_STEP_MS,
                                java.util.concurrent.TimeUnit.MILLISECONDS);
                    } catch (Throwable ignored) {
                        done = false;
                    }
                    if (done) break;
                }
                // Cleared only if it is still this push's latch, so a newer push's latch is left
                // in place.
                if (AppHelpers.updateLatch == latch) AppHelpers.updateLatch = null;
                return;
            }
            boolean isPresence = "1".equals(message.getData().get("w"));
            if (!isPresence) return;
            Context ctx = getApplicationContext();
            long started = System.currentTimeMillis();
            long deadline = started + PRESENCE_WAKE_WINDOW_MS;
            // Resetting to 0 means only activity at or after started counts toward the quiet check
            // below.
            NativeHub.lastTimestamp = 0L;
            java.util.concurrent.CountDownLatch confirm =
                    new java.util.concurrent.CountDownLatch(1);
            NativeHub.startLatch = confirm;
            Native.INSTANCE.ensureStarted(ctx);
            Native.send(new org.json.JSONObject().put("type", "notify_pull").toString());
            Native.send(new org.json.JSONObject().put("type", "live_pulse").toString());
            try {
                confirm.await(CONFIRM_TIMEOUT_MS,
                        java.util.concurrent.TimeUnit.MILLISECONDS);
            } catch (Throwable ignored) {
            }
            // Same identity check as for the update latch, so a newer push's latch survives.
            if (NativeHub.startLatch == confirm) NativeHub.startLatch = null;
            while (true) {
                long now = System.currentTimeMillis();
                if (now >= deadline) break;
                long last = NativeHub.lastTimestamp;
                // Example: started at t, last activity at t+5000, now t+7000 gives 2000 ms of
                // quiet and the loop ends; if the confirm wait used the full 18 s, the deadline
                // has already passed and the loop exits at once.
                if (last >= started && now - last >= 2_000L) break;
                try {
                    Thread.sleep(250);
                } catch (InterruptedException ignored) {
                }
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Пробрасывает проверяемое исключение как есть, без обёртки.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of generic erasure the cast is unchecked, so the checked exception escapes
        // without being declared; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
