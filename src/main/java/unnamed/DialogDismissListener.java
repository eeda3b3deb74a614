/*
 * Close of a prompt's time dialog (kind 0): runs the task that dismisses the prompt unless it was
 * answered.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final BackgroundTask task;
    public final byte kind;

    public DialogDismissListener(BackgroundTask task, byte kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        task.call();
    }
}
