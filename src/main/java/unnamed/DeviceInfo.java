/*
 * Facts about the device the app runs on.
 */
package unnamed;

import android.os.Build;

public final class DeviceInfo {
    public static final String deviceName = Build.DEVICE;
}
