/*
 * Stands in for androidx.work.impl.foreground.SystemForegroundService: the service that shows a
 * foreground worker's notification. ACTION_START_FOREGROUND makes it a foreground service with the
 * intent's notification; ACTION_NOTIFY posts the notification under its id.
 */
package androidx.work.impl.foreground;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

public class SystemForegroundService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            int id = intent.getIntExtra("KEY_NOTIFICATION_ID", 0);
            Notification notification = intent.getParcelableExtra("KEY_NOTIFICATION");
            if ("ACTION_START_FOREGROUND".equals(intent.getAction())) {
                // The service type argument exists from API 29.
                if (Build.VERSION.SDK_INT >= 29) {
                    startForeground(id, notification, intent.getIntExtra("KEY_FOREGROUND_SERVICE_TYPE", 0));
                } else {
                    startForeground(id, notification);
                }
            } else if ("ACTION_NOTIFY".equals(intent.getAction())) {
                getSystemService(NotificationManager.class).notify(id, notification);
            }
        }
        return START_NOT_STICKY;
    }
}
