/*
 * Alert dialog contents with readable names for a title and a plain list of items, whose clicks go
 * to itemClickListener or itemListener. Set alongside the short names of c4, they take precedence.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogParams extends c4 {
    public CharSequence title;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemClickListener;
    public DialogInterface.OnClickListener itemListener;
}
