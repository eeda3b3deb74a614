/*
 * Page loads of a browser tab: marks the tab loading while a page loads; when it has loaded, the
 * tab set is synced and the current tab's thumbnail is taken a second later.
 */
package unnamed;

import dev.syrovo.MainActivity;

import org.mozilla.geckoview.GeckoSession;

public final class ProgressListener implements GeckoSession.ProgressDelegate {
    public final Tab tab;
    public final MainActivity activity;

    public ProgressListener(Tab tab, MainActivity activity) {
        this.tab = tab;
        this.activity = activity;
    }

    @Override
    public void onPageStart(GeckoSession session, String url) {
        tab.loading = true;
    }

    @Override
    public void onPageStop(GeckoSession session, boolean success) {
        tab.loading = false;
        activity.tabsRefresher.scheduleRefresh();
        if (tab == activity.currentTab) {
            activity.mainHandler.removeCallbacks(activity.thumbnailTask);
            activity.mainHandler.postDelayed(activity.thumbnailTask, 1000L);
        }
    }
}
