/*
 * AlertBuilder with the setPositiveButton/setNegativeButton names.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Each setter passes its text and listener to the inherited positiveButton or negativeButton, then
 * returns this, so the calls can chain: setPositiveButton(...).setNegativeButton(...).
 */
public class AlertDialogBuilder extends AlertBuilder {

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        positiveButton(text, listener);
        return this;
    }

    public AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        negativeButton(text, listener);
        return this;
    }
}
