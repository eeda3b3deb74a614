/*
 * Item-selection listener shared by two widgets. Kind 0 works on a list popup window, and any
 * other kind forwards the selected position to a search view.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.SearchView;

public final class ListPopupSelectionListener implements AdapterView.OnItemSelectedListener {
    public final byte kind;
    public final Object target;

    public ListPopupSelectionListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void onViewDetached(AdapterView adapterView) {
    }

    private final void onViewAttached(AdapterView adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Position -1 means no row, so the selection highlight is shown again only for a
                // real position. A missing drop-down list is skipped.
                if (position != -1) {
                    DropDownList list = ((ListPopupWindow) target).j;
                    if (list != null) {
                        list.setListSelectionHidden(false);
                    }
                }
                return;
            default:
                ((SearchView) target).n(position);
                return;
        }
    }

    /**
     * Clearing the selection needs no action in either mode.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
