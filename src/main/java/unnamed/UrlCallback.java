/*
 * Results of Gecko requests for the main screen, picked by kind: 0 a find-in-page result for the
 * query ("3/7" in the find bar while the query is unchanged), 3 a fetched file for the cloud
 * (streamed there on a worker thread), 4 a fetched site icon for a host (cached and shown on that
 * host's tabs), 5 a failed icon fetch (the host may be tried again).
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.webkit.URLUtil;

import dev.syrovo.MainActivity;

import java.io.InputStream;

import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.GeckoSession;
import org.mozilla.geckoview.WebResponse;

public final class UrlCallback implements GeckoResult.Consumer {
    public final MainActivity activity;
    public final String key;
    public final byte kind;

    public UrlCallback(MainActivity activity, String key, byte kind) {
        this.activity = activity;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                GeckoSession.FinderResult found = (GeckoSession.FinderResult) value;
                if (found != null && activity.findInput.getText().toString().equals(key)) {
                    activity.findCount.setText(found.total > 0 ? found.current + "/" + found.total : "0/0");
                }
                return;
            case 3:
                WebResponse response = (WebResponse) value;
                if (response.body == null) {
                    activity.showToast(Localization.formatString("Не скачано: пустой ответ"));
                    return;
                }
                String type = MainActivity.headerValue(response, "Content-Type");
                String mime = type != null ? type.split(";")[0].trim() : null;
                String name = URLUtil.guessFileName(response.uri, MainActivity.headerValue(response, "Content-Disposition"), mime);
                MathUtils.runInBackground(31, new GeckoCallbackTask(activity, name, mime, response, response.body, (byte) 0), null);
                return;
            case 4:
                InputStream body = ((WebResponse) value).body;
                new Thread(() -> {
                    Bitmap icon = null;
                    try (InputStream in = body) {
                        if (in != null) icon = BitmapFactory.decodeStream(in);
                    } catch (Exception ignored) {
                    }
                    Bitmap decoded = icon;
                    activity.mainHandler.post(() -> showIcon(decoded));
                }).start();
                return;
            default:
                activity.mainHandler.post(new MessageHandler(activity, key, (byte) 0));
        }
    }

    private void showIcon(Bitmap icon) {
        activity.faviconFetches.remove(key);
        if (icon == null) return;
        activity.tabIconCache.put(key, icon);
        for (Tab tab : activity.tabs) {
            if (MainActivity.safeHost(tab.url).equals(key)) {
                tab.icon = icon;
                activity.updateBars(tab);
            }
        }
        activity.updateEngineButton();
        if (activity.tabsPanel.getVisibility() == View.VISIBLE) activity.renderTabs();
    }
}
