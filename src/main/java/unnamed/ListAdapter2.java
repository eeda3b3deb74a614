/*
 * Adapter over data that can become invalid: dataValid tells whether its rows may be shown.
 */
package unnamed;

import android.widget.BaseAdapter;

public abstract class ListAdapter2 extends BaseAdapter {
    public boolean dataValid;
}
