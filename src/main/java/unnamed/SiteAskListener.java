/*
 * Buttons of the site cloud-access dialog: kind 0 allows, 1 refuses.
 */
package unnamed;

import android.content.DialogInterface;

public final class SiteAskListener implements DialogInterface.OnClickListener {
    public final PromptState state;
    public final long id;
    public final SiteAskResult result;
    public final byte kind;

    public SiteAskListener(PromptState state, long id, SiteAskResult result, byte kind) {
        this.state = state;
        this.id = id;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // handled is set first, so the dismiss listener that shares this state sends no second
        // answer when the dialog closes.
        state.handled = true;
        SiteAskRegistry.dialogs.remove(id);
        // Kind 0 gives allow true, any other kind false; unasked is false because the user
        // answered.
        result.complete(kind == 0, Boolean.FALSE);
    }
}
