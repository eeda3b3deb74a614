/*
 * Stand-in for androidx.appcompat.widget.h, AppCompat's toolbar wrapper (ToolbarWidgetWrapper)
 * under its shortened name, with the fields ToolbarMenuClickListener reads: a the toolbar, h its
 * title, k the window callback and l whether menu items may be passed to it.
 */
package androidx.appcompat.widget;

import android.view.Window;
import android.widget.Toolbar;

public class h {
    public Toolbar a;
    public CharSequence h;
    public Window.Callback k;
    public boolean l;
}
