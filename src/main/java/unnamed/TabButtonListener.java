/*
 * Buttons of a tab-list row, picked by kind: 0 shows the tab's snapshots (the local thumbnail and
 * the copy another device saved, asked from the core by its hash, "нет ответа" after 15 s), 1
 * closes the tab.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dev.syrovo.MainActivity;
import dev.syrovo.Native;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Runs a tab-list row button: kind 1 closes the tab, and any other kind fills and shows the
 * snapshot panel. The panel gets the tab's local thumbnail from the activity cache, if one is
 * stored. When the tab's snapshot has a hash, it also gets a loading label, whose updater waits in
 * pendingRequests under that hash while the core is asked for the image. A delayed task on the
 * main handler covers the case where no reply arrives.
 */
public final class TabButtonListener implements Action2 {
    public final byte kind;
    public final Tab tab;
    public final MainActivity activity;

    public TabButtonListener(byte kind, Tab tab, MainActivity activity) {
        this.kind = kind;
        this.tab = tab;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        if (kind == 1) {
            activity.closeTab(tab);
        } else {
            showShots();
        }
        // There is no value to give back, so it returns the shared Success.INSTANCE.
        return Success.INSTANCE;
    }

    private void showShots() {
        activity.hideShots();
        // Falls back to the address when the title is empty.
        activity.shotsTitle.setText(tab.title.length() > 0 ? tab.title : tab.url);
        Bitmap local = (Bitmap) activity.thumbnailCache.get(tab.id);
        if (local != null) {
            ImageView image = new ImageView(activity);
            image.setImageBitmap(local);
            image.setAdjustViewBounds(true);
            image.setContentDescription(Localization.formatString("Снимок вкладки"));
            activity.shotsList.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // A missing snapshot or hash key gives an empty string, which skips the whole remote
        // section.
        String hash = tab.snapshot != null ? tab.snapshot.optString("hash") : "";
        if (hash.length() > 0) {
            TextView title = new TextView(activity);
            title.setText(Localization.formatString("Снимок с другого устройства загружается…"));
            title.setTextColor(MainActivity.colorHint);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = activity.dp(12);
            activity.shotsList.addView(title, params);
            ImagePreviewUpdater updater = new ImagePreviewUpdater(title, activity.shotsList, activity);
            // Requests for the same hash share one callback list, so opening the panel again adds
            // another updater instead of replacing the first.
            List callbacks = (List) activity.pendingRequests.get(hash);
            if (callbacks == null) {
                callbacks = new ArrayList();
                activity.pendingRequests.put(hash, callbacks);
            }
            callbacks.add((BytesCallback) updater::apply);
            try {
                Native.send(new JSONObject().put("type", "tabs_snapshot").put("hash", hash).toString());
            } catch (Exception ignored) {
            }
            // Posts the same hash to run 15 s later on the main handler as MessageHandler kind 2.
            activity.mainHandler.postDelayed(new MessageHandler(activity, hash, (byte) 2), 15000L);
        }
        // The panel is shown even when it holds neither a thumbnail nor a remote entry.
        activity.shotsPanel.setVisibility(View.VISIBLE);
    }
}
