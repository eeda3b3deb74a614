/*
 * Keyboard helper of a window, built from its decor view: the view the soft keyboard is shown for
 * and hidden from.
 */
package unnamed;

import android.view.View;

public final class InsetsHelper {
    public final View view;

    public InsetsHelper(View view) {
        this.view = view;
    }
}
