/*
 * The drop-down list of a spinner's popup.
 */
package unnamed;

import android.content.Context;

public class PopupListView extends DropDownList {

    public PopupListView(Context context) {
        super(context);
    }
}
