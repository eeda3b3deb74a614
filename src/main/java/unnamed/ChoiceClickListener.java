/*
 * Item click of a single-choice prompt: answers the prompt with the picked choice.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.ArrayList;

import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.GeckoSession;

/**
 * Maps the tapped index to a Choice in choices and confirms the prompt with its id, once, guarded
 * by the shared handled flag; the dialog closes on every click.
 */
public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final ArrayList choices;
    public final PromptState state;
    public final GeckoResult result;
    public final GeckoSession.PromptDelegate.ChoicePrompt prompt;

    public ChoiceClickListener(ArrayList choices, PromptState state, GeckoResult result, GeckoSession.PromptDelegate.ChoicePrompt prompt) {
        this.choices = choices;
        this.state = state;
        this.result = result;
        this.prompt = prompt;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Negative which values stand for dialog buttons, not items; those and out-of-range
        // indices only dismiss.
        if (!state.handled && which >= 0 && which < choices.size()) {
            state.handled = true;
            GeckoSession.PromptDelegate.ChoicePrompt.Choice choice = (GeckoSession.PromptDelegate.ChoicePrompt.Choice) choices.get(which);
            // confirm takes an array of ids; a single pick is wrapped as a one-element array.
            result.complete(prompt.confirm(new String[]{choice.id}));
        }
        dialog.dismiss();
    }
}
