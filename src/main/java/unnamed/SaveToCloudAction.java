/*
 * Long-press menu action that saves a picture, video, audio or linked file to the cloud; the
 * element's title, alt text or link text is the suggested file name.
 */
package unnamed;

import dev.syrovo.MainActivity;

import org.mozilla.geckoview.GeckoSession;

public final class SaveToCloudAction implements Runnable {
    public final MainActivity activity;
    public final String url;
    public final GeckoSession.ContentDelegate.ContextElement element;

    public SaveToCloudAction(String url, MainActivity activity, GeckoSession.ContentDelegate.ContextElement element) {
        this.activity = activity;
        this.url = url;
        this.element = element;
    }

    public SaveToCloudAction(MainActivity activity, String url, GeckoSession.ContentDelegate.ContextElement element) {
        this(url, activity, element);
    }

    @Override
    public final void run() {
        String name = element.title;
        if (name == null || name.trim().isEmpty()) name = element.altText;
        if (name == null || name.trim().isEmpty()) name = element.linkText;
        activity.startDownload(url, name);
    }
}
