/*
 * Cloud transfers: counter of uploads still copying files on the phone, the last denas_transfer
 * state from the core (stopped while the transfer waits for a storage device) and the ongoing
 * transfer notification built from it. A tap on the waiting notice opens the devices screen at
 * "storage/need-device".
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import dev.syrovo.MainActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * handleTransfer stores each core state in lastState and stopped, then cancels or posts the single
 * notification under tag "transfer" and id 1; scheduleTransfer posts under the same tag and id, so
 * whichever call comes later replaces the other. scheduleTransfer skips posting while the last
 * state is active, so its indeterminate placeholder never covers live progress. Both calls go
 * through builder, which creates the low-importance channel on every call and gives the waiting
 * notice request code 2 and the others 1, so their PendingIntents stay apart. Progress reads "3 /
 * 7" for done 3 of total 7, and is indeterminate when total is 0 or less.
 */
public final class TransferNotifications {
    public static final AtomicInteger counter = new AtomicInteger();
    public static volatile boolean stopped;
    public static volatile JSONObject lastState;

    private TransferNotifications() {
    }

    public static void handleTransfer(Context context, JSONObject state) {
        lastState = state;
        stopped = state.optBoolean("need_device");
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager == null) return;
        if (!state.optBoolean("active") && !stopped) {
            manager.cancel("transfer", 1);
            return;
        }
        int done = state.optInt("done");
        int total = state.optInt("total");
        Notification.Builder builder = builder(context, stopped);
        if (stopped) {
            builder.setContentTitle(Localization.formatString("Облако ждёт устройство хранения"))
                    .setContentText(Localization.formatString("Файлы отправятся, когда устройство хранения будет на связи"));
        } else {
            builder.setContentTitle(Localization.formatString("Отправка в Облако"))
                    .setContentText(total > 0 ? done + " / " + total + "  " + state.optString("name") : state.optString("name"))
                    .setProgress(Math.max(total, 0), Math.max(done, 0), total <= 0);
        }
        manager.notify("transfer", 1, builder.build());
    }

    /** Shows the transfer notice at once when an upload starts, before the core reports on it. */
    public static void scheduleTransfer(Context context) {
        JSONObject state = lastState;
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager == null || state != null && state.optBoolean("active")) return;
        manager.notify("transfer", 1, builder(context, false)
                .setContentTitle(Localization.formatString("Отправляю в Облако…"))
                .setProgress(0, 0, true).build());
    }

    private static Notification.Builder builder(Context context, boolean needDevice) {
        Context app = context.getApplicationContext();
        app.getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel("transfers", "Передача файлов", NotificationManager.IMPORTANCE_LOW));
        Intent intent = new Intent(app, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (needDevice) intent.putExtra("dev.syrovo.NEED_DEVICE", true);
        PendingIntent open = PendingIntent.getActivity(app, needDevice ? 2 : 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new Notification.Builder(app, "transfers").setSmallIcon(AppResources.ic_stat_browser)
                .setOngoing(!needDevice).setOnlyAlertOnce(true).setContentIntent(open);
    }
}
