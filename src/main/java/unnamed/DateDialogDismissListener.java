/*
 * Close of a date prompt's date dialog: after a date was picked a date-and-time prompt shows the
 * time picker; without a date the prompt is dismissed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DateDialogDismissListener implements DialogInterface.OnDismissListener {
    public final boolean withTime;
    public final PromptState dateState;
    public final TaskRunnable timePicker;
    public final BackgroundTask dismiss;

    public DateDialogDismissListener(boolean withTime, PromptState dateState, TaskRunnable timePicker, BackgroundTask dismiss) {
        this.withTime = withTime;
        this.dateState = dateState;
        this.timePicker = timePicker;
        this.dismiss = dismiss;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (!dateState.handled) {
            dismiss.call();
        } else if (withTime) {
            timePicker.call();
        }
    }
}
