/*
 * Mutable holder for one View reference, which may be reassigned or null.
 */
package unnamed;

import android.view.View;

public final class ViewHolder {
    public View view;
}
