/*
 * Tab sync of MainActivity. After the core has sent this device's saved tab set (snapshot) the
 * refresher is active: tab changes schedule a refresh, and a flush sends the current tab set as
 * tabs_push when it differs from the last one known to the core; cancelRefresh ends the sync
 * until the next set.
 */
package unnamed;

import android.os.Handler;

import dev.syrovo.Native;

import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TabSync extends TabsRefresher {
    public final TabSetSource provider;
    /** Ids of the tabs shown in this session, most recent last. */
    public final LinkedHashSet<Long> activeIds = new LinkedHashSet<>();
    public final Runnable pullTimeout = () -> pulling = false;
    public boolean pulling;
    public boolean changed;
    public TabList snapshot;

    public TabSync(Handler handler, TabSetSource provider) {
        super(handler);
        this.provider = provider;
    }

    public final void scheduleRefresh() {
        changed = true;
        if (active && !scheduled) {
            scheduled = true;
            handler.postDelayed(refreshTask, 1500L);
        }
    }

    public final void refresh() {
        scheduleRefresh();
    }

    public final void markActive(long id) {
        activeIds.remove(id);
        activeIds.add(id);
    }

    public final void track(long id) {
        markActive(id);
    }

    public final void cancelRefresh() {
        handler.removeCallbacks(refreshTask);
        scheduled = false;
        active = false;
    }

    @Override
    public final void flush() {
        handler.removeCallbacks(refreshTask);
        scheduled = false;
        pulling = false;
        if (!active) return;
        TabList current = provider.load();
        JSONArray tabs = toJson(current);
        if (snapshot == null || !tabs.toString().equals(toJson(snapshot).toString())) {
            try {
                Native.send(new JSONObject().put("type", "tabs_push").put("tabs", tabs).toString());
            } catch (Exception ignored) {
            }
        }
        snapshot = current;
        changed = false;
    }

    private static JSONArray toJson(TabList list) {
        JSONArray array = new JSONArray();
        try {
            for (Object entry : list.tabs) {
                TabItem item = (TabItem) entry;
                array.put(new JSONObject().put("url", item.url).put("title", item.title).put("type", item.type)
                        .put("status", item.status).put("selected", list.selectedId != null && list.selectedId == item.id));
            }
        } catch (Exception ignored) {
        }
        return array;
    }
}
