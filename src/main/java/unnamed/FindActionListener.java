/*
 * Editor action of the find field: Search (or Enter) goes to the next match.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import dev.syrovo.MainActivity;

public final class FindActionListener implements TextView.OnEditorActionListener {
    public final MainActivity activity;

    public FindActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Fires on the keyboard's Search action or on an Enter key-down; event is null for
        // soft-keyboard actions, so it is checked first, and only the down press counts, so one
        // Enter searches once.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.findInPage(false);
            // True tells the TextView the action was consumed; returning false lets default
            // handling run.
            return true;
        }
        return false;
    }
}
