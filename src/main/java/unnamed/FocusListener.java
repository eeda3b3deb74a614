/*
 * Focus of the address field: focusing it starts address editing (the expanded panel shows and
 * the engine button shows the search engine); losing it ends editing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import dev.syrovo.MainActivity;

public final class FocusListener implements View.OnFocusChangeListener {
    public final MainActivity activity;
    public final EditText editText;

    public FocusListener(MainActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        AddressBarView bars = activity.bars;
        if (bars == null) return;
        bars.focused = hasFocus;
        if (hasFocus) {
            if (bars.overlayShown) bars.hideOverlay();
            bars.editing = true;
            bars.updateVisibility();
        } else {
            activity.hideSuggest();
        }
        activity.updateEngineButton();
    }
}
