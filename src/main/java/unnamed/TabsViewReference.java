/*
 * Property reference (Kotlin PropertyReference0 shape) to the tab view of a MainActivity: load
 * reads that activity's open tabs as a TabList, private tabs without their address or title.
 */
package unnamed;

import dev.syrovo.MainActivity;

import java.util.ArrayList;

public final class TabsViewReference implements TabSetSource {
    public final Object receiver;

    public TabsViewReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
    }

    @Override
    public TabList load() {
        MainActivity activity = (MainActivity) receiver;
        ArrayList<TabItem> items = new ArrayList<>();
        for (Tab tab : activity.tabs) {
            items.add(tab.isPrivate
                    ? new TabItem(tab.id, "", "loaded", "private", "")
                    : new TabItem(tab.id, activity.toInternalUrl(tab.url), tab.loading ? "loading" : "loaded", "normal", tab.title));
        }
        Tab current = activity.currentTab;
        return new TabList(items, current != null ? current.id : null);
    }
}
