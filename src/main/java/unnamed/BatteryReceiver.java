/*
 * Battery broadcasts (kind 1): each reading goes to the core as device state.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dev.syrovo.Native;

public final class BatteryReceiver extends BroadcastReceiver {
    public final byte kind;

    public BatteryReceiver(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Native.INSTANCE.sendBattery(intent);
    }
}
