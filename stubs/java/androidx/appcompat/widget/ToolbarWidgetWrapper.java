/*
 * Stand-in for androidx.appcompat.widget.ToolbarWidgetWrapper, AppCompat's toolbar wrapper, with the
 * fields ToolbarMenuClickListener reads: the toolbar, its title, the window callback and whether
 * menu items may be passed to it.
 */
package androidx.appcompat.widget;

import android.view.Window;
import android.widget.Toolbar;

public class ToolbarWidgetWrapper {
    public Toolbar mToolbar;
    public CharSequence mTitle;
    public Window.Callback mWindowCallback;
    public boolean mMenuPrepared;
}
