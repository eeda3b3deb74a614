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
        return Success.INSTANCE;
    }

    private void showShots() {
        MainActivity a = activity;
        a.hideShots();
        a.shotsTitle.setText(tab.title.length() > 0 ? tab.title : tab.url);
        Bitmap local = (Bitmap) a.thumbnailCache.get(tab.id);
        if (local != null) {
            ImageView image = new ImageView(a);
            image.setImageBitmap(local);
            image.setAdjustViewBounds(true);
            image.setContentDescription(Localization.formatString("Снимок вкладки"));
            a.shotsList.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        String hash = tab.snapshot != null ? tab.snapshot.optString("hash") : "";
        if (hash.length() > 0) {
            TextView title = new TextView(a);
            title.setText(Localization.formatString("Снимок с другого устройства загружается…"));
            title.setTextColor(MainActivity.colorHint);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = a.dp(12);
            a.shotsList.addView(title, params);
            ImagePreviewUpdater updater = new ImagePreviewUpdater(title, a.shotsList, a);
            List callbacks = (List) a.pendingRequests.get(hash);
            if (callbacks == null) {
                callbacks = new ArrayList();
                a.pendingRequests.put(hash, callbacks);
            }
            callbacks.add((BytesCallback) updater::apply);
            try {
                Native.send(new JSONObject().put("type", "tabs_snapshot").put("hash", hash).toString());
            } catch (Exception ignored) {
            }
            a.mainHandler.postDelayed(new MessageHandler(a, hash, (byte) 2), 15000L);
        }
        a.shotsPanel.setVisibility(View.VISIBLE);
    }
}
