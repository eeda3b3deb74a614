/*
 * One browser tab: its Gecko session and the state the UI and tab sync read (address, title,
 * history flags, icon, translation state, snapshot of another device's copy).
 */
package unnamed;

import android.graphics.Bitmap;

import org.json.JSONObject;
import org.mozilla.geckoview.GeckoSession;

public final class Tab {
    private static long lastId;

    public final GeckoSession session;
    public final boolean isPrivate;
    public final long id;
    public String url = "";
    public String lastUrl = "";
    public String title = "";
    public String pendingUrl;
    public boolean loaded;
    public boolean loading;
    public boolean canGoBack;
    public boolean canGoForward;
    /** Opened by a page (window.open or a link target), so back closes it. */
    public boolean openedFromPage;
    public boolean pendingSelect;
    public boolean searchPending;
    public boolean restored;
    public Bitmap icon;
    public long lastCaptureMillis;
    public JSONObject snapshot;
    public String detectedLanguage;
    public boolean translationRequested;

    public Tab(GeckoSession session, boolean isPrivate) {
        this.session = session;
        this.isPrivate = isPrivate;
        synchronized (Tab.class) {
            this.id = ++lastId;
        }
    }
}
