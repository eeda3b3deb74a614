/*
 * Holds a view.
 */
package unnamed;

import android.view.View;

public class ViewHolder3 {
    public View view;
}
