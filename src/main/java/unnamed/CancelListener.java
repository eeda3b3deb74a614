/*
 * Cancel of a choice prompt (kind 1): the prompt ends without a choice unless it was answered
 * already.
 */
package unnamed;

import android.content.DialogInterface;

import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.GeckoSession;

/**
 * Acts as both the cancel and the dismiss listener of a choice dialog; the handled flag of
 * PromptState lets the GeckoResult complete at most once among the listeners that share it.
 */
public final class CancelListener implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    public final PromptState state;
    public final GeckoResult result;
    public final GeckoSession.PromptDelegate.ChoicePrompt prompt;
    public final byte kind;

    public CancelListener(PromptState state, GeckoResult result, GeckoSession.PromptDelegate.ChoicePrompt prompt, byte kind) {
        this.state = state;
        this.result = result;
        this.prompt = prompt;
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // A cancel takes the dismiss path, so either event ends the prompt the same way.
        onDismiss(dialog);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Skipped when a choice was already confirmed or a dismiss already ran.
        if (state.handled) return;
        state.handled = true;
        result.complete(null);
    }
}
