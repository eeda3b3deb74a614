/*
 * An Android alert dialog. Once it is created (on create() or show()), controller.positiveButton is
 * its positive button.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

public class AlertDialogBase extends android.app.AlertDialog {
    public final Controller controller = new Controller();

    public AlertDialogBase(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller.positiveButton = getButton(BUTTON_POSITIVE);
    }

    /** The dialog's buttons: positiveButton is the positive one. */
    public static final class Controller {
        public Button positiveButton;
    }
}
