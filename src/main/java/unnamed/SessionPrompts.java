/*
 * Prompts of a screen session (devices, chats, terminal); the same dialogs as for tabs.
 */
package unnamed;

import dev.syrovo.MainActivity;

public final class SessionPrompts extends PromptDelegate {
    public SessionPrompts(MainActivity activity) {
        super(activity);
    }
}
