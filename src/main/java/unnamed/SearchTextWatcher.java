/*
 * Serves two text fields, chosen by kind. With kind 0 the target is a MainActivity, and
 * findInPage(false) runs again after every change to the text. With any other kind the target is a
 * SearchView, whose buttons are refreshed as the text changes. beforeTextChanged does nothing for
 * either kind.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import dev.syrovo.MainActivity;

public final class SearchTextWatcher implements TextWatcher {
    public final byte kind;
    public final KeyEvent.Callback target;

    public SearchTextWatcher(KeyEvent.Callback callback, byte kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.findInPage(false);
                return;
            case 1:
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                break;
            default:
                SearchView searchView = (SearchView) this.target;
                // Stores the current query in mUserQuery, notes whether it is empty, and passes
                // whether it is non-empty to updateSubmitButton.
                boolean empty = TextUtils.isEmpty(searchView.mUserQuery = searchView.mSearchSrcTextView.getText());
                searchView.updateSubmitButton(!empty);
                boolean voiceButtonEnabled = searchView.mVoiceButtonEnabled;
                int voiceVisibility = View.GONE;
                // The voice button shows, and the go button hides, only when voice is enabled, the
                // view is not iconified and the query is empty.
                if (voiceButtonEnabled && !searchView.mIconified && empty) {
                    searchView.mGoButton.setVisibility(View.GONE);
                    voiceVisibility = View.VISIBLE;
                }
                searchView.mVoiceButton.setVisibility(voiceVisibility);
                searchView.updateCloseButton();
                searchView.updateSubmitArea();
                s.toString();
                break;
        }
    }
}
