/*
 * Key event hooks of views. No listeners for key events not yet dispatched to the view hierarchy
 * are kept here, so nothing takes an event before the hierarchy does.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class ViewKeyEvents {

    public static boolean dispatchBeforeHierarchy(View root, KeyEvent event) {
        return false;
    }
}
