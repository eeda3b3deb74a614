/*
 * View click listener that runs an action.
 */
package unnamed;

import android.view.View;

public final class IconClickListener implements View.OnClickListener {
    public final Action2 action;
    public final byte kind;

    public IconClickListener(Action2 action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is not passed on; each click, delivered on the UI thread, calls action
        // once with no arguments.
        action.call();
    }
}
