/*
 * The app's alert dialog, as AlertBuilder builds it.
 */
package unnamed;

import android.content.Context;

public class AlertDialog extends AlertDialogBase {

    public AlertDialog(Context context) {
        super(context);
    }
}
