/*
 * Gives listeners the menu item they should see for a clicked item; platform items are passed on
 * as they are.
 */
package unnamed;

import android.view.MenuItem;

public class MenuItemWrapper {

    public MenuItem wrap(MenuItem item) {
        return item;
    }
}
