/*
 * Click handler for two toolbar actions chosen by id: id 0 opens a popup menu listing the search
 * engines, any other id closes the suggestion popup and navigates to the address field's text.
 * Picking a menu item is handled by a SearchMenuClickListener given the activity.
 */
package unnamed;

import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.PopupMenu;

import dev.syrovo.MainActivity;

import java.util.Iterator;
import java.util.Objects;

public final class ToolbarClickListener implements View.OnClickListener {
   public final byte id;
   public final MainActivity activity;

   public ToolbarClickListener(MainActivity activity, byte id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      byte kind = this.id;
      switch(kind) {
      case 0:
         // One menu entry per search engine, the current one marked with a check
         PopupMenu menu = new PopupMenu(activity, view);
         Iterator iterator = activity.search.ENGINES.iterator();
         // Item id and order both equal the engine's position in iteration, e.g. the third engine
         // gets id 2 and order 2.
         int index = 0;
         while(iterator.hasNext()) {
            SearchEngine engine = (SearchEngine)iterator.next();
            Menu items = menu.getMenu();
            boolean selected = Objects.equals(engine, activity.search.current());
            // The current engine is prefixed with a check mark and a space, every other engine
            // with four spaces.
            items.add(0, index, index, (selected ? "\u2713 " : "    ").concat(engine.name));
            index++;
         }
         menu.setOnMenuItemClickListener(new SearchMenuClickListener(activity));
         menu.show();
         break;
      default:
         ListPopupWindow suggest = activity.suggestPopup;
         suggest.dismiss();
         EditText address = activity.address;
         // The text is read at click time, so whatever is in the address field, even if empty, is
         // passed to submitAddress.
         activity.submitAddress(address.getText().toString());
      }

   }
}
