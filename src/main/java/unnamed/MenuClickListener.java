/*
 * Item click of the long-press menu (kind 2): runs the picked entry's action.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.ArrayList;

public final class MenuClickListener implements DialogInterface.OnClickListener {
    public final ArrayList<LabeledAction> actions;
    public final byte kind;

    public MenuClickListener(ArrayList<LabeledAction> actions, byte kind) {
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which >= 0 && which < actions.size()) {
            actions.get(which).action.run();
        }
    }
}
