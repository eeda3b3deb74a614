/*
 * Stand-in for androidx.appcompat.widget.a, an AppCompat menu popup presenter under its shortened
 * name; ViewHolder2 reads its menu and callback, which it has as a MenuPresenterBase.
 */
package androidx.appcompat.widget;

import unnamed.MenuPresenterBase;

public class a extends MenuPresenterBase {
}
