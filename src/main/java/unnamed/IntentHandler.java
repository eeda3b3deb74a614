/*
 * Handlers of core events that concern components: a trip starts or stops TripService, a
 * communicator outbox with messages still waiting shows a notice while the UI is hidden. Also the
 * null marker of the shared state cells, and the completion hand-off of a wakeful push intent.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import dev.syrovo.MainActivity;
import dev.syrovo.Native;
import dev.syrovo.TripService;

import org.json.JSONObject;

public final class IntentHandler {
    public static final Marker NULL_MARKER = new Marker((byte) 0);

    private IntentHandler() {
    }

    /** A push intent has been handled; no wake lock is held for it here. */
    public static void completeWakefulIntent(Intent intent) {
    }

    public static void handleTrip(Context context, JSONObject trip) {
        Context app = context.getApplicationContext();
        Intent intent = new Intent(app, TripService.class);
        if (trip.optBoolean("active")) {
            intent.putExtra("title", trip.optString("title")).putExtra("text", trip.optString("text"));
            try {
                app.startForegroundService(intent);
            } catch (RuntimeException ignored) {
            }
        } else {
            app.stopService(intent);
        }
    }

    public static void handleOutbox(Context context, JSONObject outbox) {
        Context app = context.getApplicationContext();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        if (manager == null) return;
        int waiting = outbox.optInt("count");
        if (waiting <= 0 || Native.INSTANCE.getUiVisible()) {
            manager.cancel("outbox", 1);
            return;
        }
        manager.createNotificationChannel(new NotificationChannel("chats", "Сообщения", NotificationManager.IMPORTANCE_HIGH));
        Intent intent = new Intent(app, MainActivity.class).setAction("dev.syrovo.OPEN_NOTIFY").putExtra("url", "communicator")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        manager.notify("outbox", 1, new Notification.Builder(app, "chats").setSmallIcon(AppResources.ic_stat_browser)
                .setContentTitle(Localization.formatString("Сообщения ждут отправки") + ": " + waiting)
                .setOnlyAlertOnce(true).setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(app, 4, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build());
    }
}
