/*
 * Alert dialog contents with a title and a plain list of items, whose clicks go to
 * itemClickListener or itemListener. Set alongside dialogTitle, listItems and clickListener of
 * AlertParams, they take precedence.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogParams extends AlertParams {
    public CharSequence title;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemClickListener;
    public DialogInterface.OnClickListener itemListener;
}
