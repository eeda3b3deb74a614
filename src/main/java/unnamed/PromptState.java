/*
 * Shared state of one prompt dialog: set once the prompt's result has been given, so a later
 * dismiss does not complete it again. completed is the same flag under the name GeckoCallbackTask
 * uses; the listeners here set both.
 */
package unnamed;

public final class PromptState {
    public boolean handled;
    public boolean completed;
}
