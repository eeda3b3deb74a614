/*
 * Watches typing in the address field: completes a host inline (the added tail stays selected)
 * and looks up suggestions, history at once and the search engine's on a worker thread (not in
 * stealth mode), which BrowserTaskRunnable then shows if the text is still the same.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import dev.syrovo.MainActivity;

import java.util.List;
import java.util.Locale;

public final class AddressTextWatcher implements TextWatcher {
    public final MainActivity activity;
    public final EditText editText;
    private boolean deleting;
    private boolean completing;

    public AddressTextWatcher(MainActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        deleting = count == 0 && before > 0;
    }

    @Override
    public final void afterTextChanged(Editable text) {
        if (completing || !editText.hasFocus()) return;
        String query = activity.selectedAddressText();
        if (query.length() == 0) {
            activity.suggestPopup.dismiss();
            return;
        }
        if (!deleting && editText.getSelectionEnd() == text.length()) {
            complete(text);
        }
        List history = activity.search.historySuggestions(query);
        if (activity.stealthMode) {
            activity.mainHandler.post(new BrowserTaskRunnable(activity, query, history, EmptyListHolder.LIST));
            return;
        }
        BrowserSearch search = activity.search;
        new Thread(() -> activity.mainHandler.post(new BrowserTaskRunnable(activity, query, history, search.fetchSuggestions(query)))).start();
    }

    private void complete(Editable text) {
        String query = text.toString();
        if (query.chars().anyMatch(Character::isWhitespace)) return;
        String completion = activity.search.findCompletion(query);
        if (completion == null) return;
        String typed = query.toLowerCase(Locale.ROOT);
        for (String prefix : new String[]{"https://", "http://", "www."}) {
            if (typed.startsWith(prefix)) typed = typed.substring(prefix.length());
        }
        if (typed.length() == 0 || !completion.toLowerCase(Locale.ROOT).startsWith(typed)) return;
        String tail = completion.substring(typed.length());
        completing = true;
        text.append(tail);
        editText.setSelection(query.length(), query.length() + tail.length());
        completing = false;
    }
}
