/*
 * Item click of the search-engine menu: the item id is the engine's index; the engine is stored,
 * the engine button redrawn and the settings sent to the add-on.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import dev.syrovo.MainActivity;

public final class SearchMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final MainActivity activity;

    public SearchMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        BrowserSearch search = activity.search;
        int index = item.getItemId();
        if (index < 0 || index >= search.ENGINES.size()) return false;
        search.setEngine(search.ENGINES.get(index));
        activity.updateEngineButton();
        activity.sendAppSettings();
        return true;
    }
}
