/*
 * Asks for Android permissions (kind 15): when all are held the answer is true at once, otherwise
 * the request goes through the permissions launcher and the answer to permissionCallback.
 */
package unnamed;

import android.content.pm.PackageManager;

import dev.syrovo.MainActivity;

public final class PermissionRunnable implements Runnable {
    public final MainActivity activity;
    public final ActionInvoker after;
    public final String[] permissions;
    public final byte kind;

    public PermissionRunnable(MainActivity activity, ActionInvoker after, String[] permissions, byte kind) {
        this.activity = activity;
        this.after = after;
        this.permissions = permissions;
        this.kind = kind;
    }

    @Override
    public final void run() {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                activity.permissionCallback = after;
                activity.permissionsLauncher.launch(permissions);
                return;
            }
        }
        after.invoke(Boolean.TRUE);
    }
}
