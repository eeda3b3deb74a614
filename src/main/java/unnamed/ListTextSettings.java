/*
 * Sets the text direction and alignment of a view.
 */
package unnamed;

import android.view.View;

public final class ListTextSettings {

    public static void setTextDirection(View view, int textDirection) {
        view.setTextDirection(textDirection);
    }

    public static void setTextAlignment(View view, int textAlignment) {
        view.setTextAlignment(textAlignment);
    }
}
