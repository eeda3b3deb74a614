/*
 * Editor action of the address field: Go (or Enter) opens what was typed, with the completion.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import dev.syrovo.MainActivity;

public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final MainActivity activity;
    public final EditText editText;

    public SearchActionListener(MainActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Accepts the IME Go action or a hardware Enter key, but only its ACTION_DOWN, so the
        // matching key-up does not submit again; event may be null, hence the check.
        if (actionId == EditorInfo.IME_ACTION_GO || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The suggestion popup is closed before submitting so it does not stay over the page
            // being opened.
            activity.suggestPopup.dismiss();
            activity.submitAddress(editText.getText().toString());
            // True consumes the action; any other action returns false and keeps the default
            // handling.
            return true;
        }
        return false;
    }
}
