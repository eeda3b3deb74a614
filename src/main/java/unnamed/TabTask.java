/*
 * Work posted for a tab, picked by kind: 0 the tab navigated to the my-devices page, which is
 * shown as the devices screen instead (at the section after '#'), and the tab is closed.
 */
package unnamed;

import android.net.Uri;

import dev.syrovo.MainActivity;

public final class TabTask implements Runnable {
    public final MainActivity activity;
    public final Tab tab;
    public final byte kind;

    public TabTask(MainActivity activity, Tab tab, byte kind) {
        this.activity = activity;
        this.tab = tab;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (!activity.tabs.contains(tab)) return;
        String section = Uri.parse(tab.url).getFragment();
        activity.closeTab(tab);
        activity.openDevices(section == null ? "" : section);
    }
}
