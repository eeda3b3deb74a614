/*
 * A click on an item of a spinner's drop-down popup selects that item and closes the popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    private final DropdownPopup popup;

    public PopupItemClickListener(DropdownPopup popup, byte kind) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popup.spinner.setSelection(position);
        popup.dismiss();
    }
}
