/*
 * Builds the intent that moves a work to SystemForegroundService with its notification.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundDispatcher {
    /**
     * Log tag made once from the dispatcher's name.
     */
    public static final String TAG = Logger4.makeLogTag("SystemFgDispatcher");

    /**
     * Packs both parts of the work's id and all three fields of info as extras under fixed keys,
     * with action ACTION_START_FOREGROUND; Notification is Parcelable, so the whole notification
     * travels inside the intent.
     */
    public static Intent createStartIntent(Context context, WorkGenerationId id, ForegroundDetails info) {
        return new Intent(context, SystemForegroundService.class)
                .setAction("ACTION_START_FOREGROUND")
                .putExtra("KEY_WORKSPEC_ID", id.workSpecId)
                .putExtra("KEY_GENERATION", id.generation)
                .putExtra("KEY_NOTIFICATION_ID", info.notificationId)
                .putExtra("KEY_FOREGROUND_SERVICE_TYPE", info.serviceType)
                .putExtra("KEY_NOTIFICATION", info.notification);
    }
}
