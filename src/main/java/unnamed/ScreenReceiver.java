/*
 * Screen on/off, unlock, idle and shutdown broadcasts (kind 4): each sends the screen state.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ScreenReceiver extends BroadcastReceiver {
    public final Context appContext;
    public final byte kind;

    public ScreenReceiver(Context appContext, byte kind) {
        this.appContext = appContext;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NativeHub.sendScreenState(appContext);
    }
}
