/*
 * Contents of an alert dialog before it is built, under short field names: d title, f message,
 * l cancel or dismiss listener, n list items, p item click listener, q custom view, r checked
 * items, s multi-choice list, t single-choice list, u checked item of a single-choice list,
 * v multi-choice listener.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

public class AlertParams {
    public CharSequence d;
    public CharSequence f;
    /** A DialogInterface.OnCancelListener, an OnDismissListener, or both. */
    public Object l;
    public CharSequence[] n;
    public DialogInterface.OnClickListener p;
    public View q;
    public boolean[] r;
    public boolean s;
    public boolean t;
    public int u = -1;
    public DialogInterface.OnMultiChoiceClickListener v;
}
