/*
 * Notifications of a cloud import reported by the core (cloud_import* events): progress while it
 * runs, then the result. A tap opens the cloud on the devices screen.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import dev.syrovo.MainActivity;

import org.json.JSONObject;

/**
 * Turns each cloud import event into one notification with tag cloud_import and id 1, so each
 * event replaces the previous one. An error text or an _error type means failed, which also counts
 * as finished, as do a finished flag or a _done type. Finished notifications can be swiped away
 * and close on tap; running ones stay ongoing with progress.
 */
public final class CloudImporter {
    private CloudImporter() {
    }

    public static void handleImport(Context context, JSONObject event) {
        Context app = context.getApplicationContext();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Without a notification service the event is dropped.
        if (manager == null) return;
        // Creating the channel on every event is harmless, because an existing channel keeps its
        // settings.
        manager.createNotificationChannel(new NotificationChannel("transfers", "Передача файлов", NotificationManager.IMPORTANCE_LOW));
        String type = event.optString("type");
        String error = event.optString("error");
        boolean failed = error.length() > 0 || type.endsWith("_error");
        boolean finished = failed || event.optBoolean("finished") || type.endsWith("_done");
        int done = event.optInt("done");
        int total = event.optInt("total");
        String text = failed ? Localization.formatString("Не удалось: ") + error
                : finished ? Localization.formatString("Импорт завершён")
                : total > 0 ? done + " / " + total + "  " + event.optString("name") : event.optString("name");
        Intent intent = new Intent(app, MainActivity.class).setAction("dev.syrovo.OPEN_NOTIFY")
                .putExtra("url", "my_devices#storage").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Notification.Builder builder = new Notification.Builder(app, "transfers").setSmallIcon(AppResources.ic_stat_browser)
                .setContentTitle(Localization.formatString("Импорт в Облако")).setContentText(text)
                .setOngoing(!finished).setAutoCancel(finished).setOnlyAlertOnce(true)
                .setContentIntent(PendingIntent.getActivity(app, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // A total of 0 or less shows an indeterminate bar, and negative counts are clamped to 0.
        if (!finished) builder.setProgress(Math.max(total, 0), Math.max(done, 0), total <= 0);
        manager.notify("cloud_import", 1, builder.build());
    }
}
