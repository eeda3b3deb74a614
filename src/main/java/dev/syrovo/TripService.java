/*
 * Foreground service kept while the core reports a trip in progress (started and stopped by
 * IntentHandler.handleTrip); activeCount counts the running instances.
 */
package dev.syrovo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.AppResources;
import unnamed.Localization;

public final class TripService extends Service {
    public static volatile int activeCount;

    @Override
    public void onCreate() {
        super.onCreate();
        activeCount++;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String title = intent != null ? intent.getStringExtra("title") : null;
        String text = intent != null ? intent.getStringExtra("text") : null;
        getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel("trip", Localization.formatString("Поездка"), NotificationManager.IMPORTANCE_LOW));
        PendingIntent open = PendingIntent.getActivity(this, 5, new Intent(this, MainActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        startForeground(7, new Notification.Builder(this, "trip").setSmallIcon(AppResources.ic_stat_browser)
                .setContentTitle(title == null || title.isEmpty() ? Localization.formatString("Поездка") : title)
                .setContentText(text).setOngoing(true).setContentIntent(open).build());
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        activeCount--;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
