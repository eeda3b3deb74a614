/*
 * "Install" button of the update dialog (kind 1): asks the core to download the update; the
 * installer opens when the core reports the file (update_apk).
 */
package unnamed;

import android.content.DialogInterface;

import dev.syrovo.MainActivity;
import dev.syrovo.Native;

public final class UpdateInstallListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final byte kind;

    public UpdateInstallListener(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.installPending = true;
        Native.send("{\"type\":\"update_install\"}");
        activity.showToast(Localization.formatString("Скачиваю обновление…"));
    }
}
