/*
 * Prompts of a browser tab: select lists and date/time inputs as Android dialogs.
 */
package unnamed;

import dev.syrovo.MainActivity;

import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.GeckoSession;

/**
 * Hands choice and date/time prompts, with the activity, to PromptDialogs and returns its
 * GeckoResult unchanged, so the prompt is answered whenever that dialog completes it. Every other
 * prompt kind falls to the interface's default methods.
 */
public class PromptDelegate implements GeckoSession.PromptDelegate {
    public final MainActivity activity;

    public PromptDelegate(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public GeckoResult<PromptResponse> onChoicePrompt(GeckoSession session, ChoicePrompt prompt) {
        return PromptDialogs.showChoicePrompt(activity, prompt);
    }

    @Override
    public GeckoResult<PromptResponse> onDateTimePrompt(GeckoSession session, DateTimePrompt prompt) {
        return PromptDialogs.showDateTimePrompt(activity, prompt);
    }
}
