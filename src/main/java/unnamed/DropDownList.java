/*
 * List view of a drop-down popup, whose selection highlight can be hidden.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;

public class DropDownList extends ListView {

    public DropDownList(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        getSelector().mutate().setAlpha(hidden ? 0 : 255);
        invalidate();
    }
}
