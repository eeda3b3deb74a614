/*
 * Window insets helpers for views.
 */
package unnamed;

import android.view.View;

public final class ViewInsets {

    /** The listener receives the view's window insets (system bars, keyboard) and applies them. */
    public static void setInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
