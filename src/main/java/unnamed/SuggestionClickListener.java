/*
 * Item click of the suggestion list: opens the picked suggestion.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import dev.syrovo.MainActivity;

import java.util.List;

/**
 * Handles a tap in the suggestion popup: closes it and navigates the activity to the chosen
 * suggestion's URL.
 */
public final class SuggestionClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;
    public final List suggestions;

    public SuggestionClickListener(MainActivity activity, List suggestions) {
        this.activity = activity;
        this.suggestions = suggestions;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside the list are ignored, so the get and cast below never run with a bad
        // index.
        if (position < 0 || position >= suggestions.size()) return;
        activity.suggestPopup.dismiss();
        activity.navigateTo(((Suggestion) suggestions.get(position)).url);
    }
}
