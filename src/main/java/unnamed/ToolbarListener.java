/*
 * Click listener of the buttons beside the address field (0 engine menu, 1 go), as MainActivity
 * names it; ToolbarClickListener does the work.
 */
package unnamed;

import android.view.View;

import dev.syrovo.MainActivity;

public final class ToolbarListener implements View.OnClickListener {
    public final ToolbarClickListener target;

    public ToolbarListener(MainActivity activity, byte id) {
        this.target = new ToolbarClickListener(activity, id);
    }

    @Override
    public final void onClick(View view) {
        target.onClick(view);
    }
}
