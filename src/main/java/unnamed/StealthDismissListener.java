/*
 * Cancel of the "leave stealth mode?" dialog (kind 0 plain, 1 with PIN): no answer is sent, the
 * request stays open; the dialog and, for the PIN dialog, its views are forgotten.
 */
package unnamed;

import android.content.DialogInterface;

import dev.syrovo.MainActivity;

public final class StealthDismissListener implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    public final MainActivity activity;
    public final byte kind;

    public StealthDismissListener(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        onDismiss(dialog);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (activity.pendingPrompt == dialog) activity.pendingPrompt = null;
        if (kind == 1) {
            activity.stealthPinInput = null;
            activity.stealthPinStatus = null;
            activity.stealthPinButton = null;
        }
    }
}
