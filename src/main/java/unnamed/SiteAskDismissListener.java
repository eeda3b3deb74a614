/*
 * Close of the site cloud-access dialog without an answer: access is refused as unasked.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The cancel path is routed into onDismiss, so both ways of closing run the same steps.
 */
public final class SiteAskDismissListener implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    public final PromptState state;
    public final long id;
    public final SiteAskResult result;

    public SiteAskDismissListener(PromptState state, long id, SiteAskResult result) {
        this.state = state;
        this.id = id;
        this.result = result;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        onDismiss(dialog);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The registry entry goes away on every close. state.handled, set by a button click, stops
        // a second answer, so only a close without an answer sends allow false and unasked true.
        SiteAskRegistry.dialogs.remove(id);
        if (state.handled) return;
        state.handled = true;
        result.complete(Boolean.FALSE, Boolean.TRUE);
    }
}
