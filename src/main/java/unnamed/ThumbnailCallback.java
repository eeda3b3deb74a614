/*
 * Receives the thumbnail taken of a tab and keeps it in the thumbnail cache (the tab list then
 * offers the snapshot button).
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import dev.syrovo.MainActivity;

public final class ThumbnailCallback {
    public final MainActivity activity;
    public final Tab tab;
    public final long takenAt;

    public ThumbnailCallback(MainActivity activity, Tab tab, long takenAt) {
        this.activity = activity;
        this.tab = tab;
        this.takenAt = takenAt;
    }

    public final void onBitmap(Bitmap bitmap) {
        if (bitmap == null || !activity.tabs.contains(tab)) return;
        activity.thumbnailCache.put(tab.id, bitmap);
        if (activity.tabsPanel != null && activity.tabsPanel.getVisibility() == View.VISIBLE) {
            activity.renderTabs();
        }
    }
}
