/*
 * Shared state of one prompt dialog: set once the prompt's result has been given, so a later
 * dismiss does not complete it again.
 */
package unnamed;

public final class PromptState {
    public boolean handled;
}
