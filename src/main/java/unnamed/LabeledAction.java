/*
 * Entry of the page's long-press menu: its label and the action run when it is picked.
 */
package unnamed;

public final class LabeledAction {
    public final String label;
    public final Runnable action;

    public LabeledAction(String label, Runnable action) {
        this.label = label;
        this.action = action;
    }
}
