/*
 * A synced tab set: its entries (TabItem) in order and the id of the selected one, or null.
 */
package unnamed;

import java.util.ArrayList;

public final class TabList {
    public final ArrayList tabs;
    public final Long selectedId;

    public TabList(ArrayList tabs, Long selectedId) {
        this.tabs = tabs;
        this.selectedId = selectedId;
    }
}
