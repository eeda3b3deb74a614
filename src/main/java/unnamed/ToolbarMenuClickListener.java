/*
 * Turns a click on a view into a menu-item selection. The constructor builds one menu item from
 * the toolbar's context and title, and every click hands that same item to the toolbar's window
 * callback.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class ToolbarMenuClickListener implements View.OnClickListener {

    public final androidx.appcompat.widget.ToolbarWidgetWrapper toolbar;
    public final SimpleMenuItem menuItem;

    public ToolbarMenuClickListener(androidx.appcompat.widget.ToolbarWidgetWrapper toolbar) {
        this.toolbar = toolbar;
        Context context = toolbar.mToolbar.getContext();
        // The title is read once, here, so later changes to it on the toolbar do not reach this
        // item.
        CharSequence title = toolbar.mTitle;
        SimpleMenuItem menuItem = new SimpleMenuItem();
        menuItem.numericModifiers = KeyEvent.META_CTRL_ON;
        menuItem.alphabeticModifiers = KeyEvent.META_CTRL_ON;
        menuItem.iconTintList = null;
        menuItem.iconTintMode = null;
        menuItem.hasIconTint = false;
        menuItem.hasIconTintMode = false;
        menuItem.flags = 16;
        menuItem.context = context;
        menuItem.title = title;
        this.menuItem = menuItem;
    }

    @Override
    public final void onClick(View view) {
        Window.Callback callback = toolbar.mWindowCallback;
        // Nothing happens when no callback is set or mMenuPrepared is false; otherwise the item is
        // passed with feature id 0.
        if (callback != null && toolbar.mMenuPrepared) {
            callback.onMenuItemSelected(0, menuItem);
        }
    }
}
