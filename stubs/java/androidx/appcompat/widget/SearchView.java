/*
 * Stand-in for androidx.appcompat.widget.SearchView of AppCompat, with the members its text
 * watcher (SearchTextWatcher kind 1) and suggestion listener (ListPopupSelectionListener) use: the
 * query field and the query typed, the go and voice buttons, whether voice search is offered and
 * whether the view is iconified, the button updates, and n(int), a suggestion being selected.
 * Nothing here creates a SearchView; the go button shows when there is text to submit, and the
 * close button, submit area and suggestions have no views here, so those updates do nothing.
 */
package androidx.appcompat.widget;

import android.view.View;
import android.widget.TextView;

public class SearchView {
    public TextView mSearchSrcTextView;
    public CharSequence mUserQuery;
    public View mGoButton;
    public View mVoiceButton;
    public boolean mVoiceButtonEnabled;
    public boolean mIconified;

    public void updateSubmitButton(boolean hasText) {
        mGoButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
    }

    public void updateCloseButton() {
    }

    public void updateSubmitArea() {
    }

    public void n(int position) {
    }
}
