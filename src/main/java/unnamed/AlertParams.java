/*
 * Contents of an alert dialog before it is built: its title, message, a close (cancel or dismiss)
 * listener, a list of items with its click listener, or a custom view; a multi-choice list has
 * checked items and a multi-choice listener, a single-choice list one checked item.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

public class AlertParams {
    public CharSequence dialogTitle;
    public CharSequence message;
    /** A DialogInterface.OnCancelListener, an OnDismissListener, or both. */
    public Object closeListener;
    public CharSequence[] listItems;
    public DialogInterface.OnClickListener clickListener;
    public View customView;
    public boolean[] checkedItems;
    public boolean isMultiChoice;
    public boolean isSingleChoice;
    public int checkedItem = -1;
    public DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
}
