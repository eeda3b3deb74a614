/*
 * Layout direction helpers.
 */
package unnamed;

import android.view.View;

public final class RtlUtils {

    public static boolean isLayoutRtl(View view) {
        // Compares the resolved direction, so RTL inherited from a parent or the locale also
        // counts.
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
