/*
 * An Android alert dialog. Once it is created (on create() or show()), l.i is its positive button.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

public class h4 extends android.app.AlertDialog {
    public final Controller l = new Controller();

    public h4(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        l.i = getButton(BUTTON_POSITIVE);
    }

    /** The dialog's buttons: i is the positive one. */
    public static final class Controller {
        public Button i;
    }
}
