/*
 * Handles GeckoView content callbacks for one tab and hands the work to the activity. Close
 * requests close the tab directly, while crash, kill and full-screen events are posted as UiTask
 * objects to the activity's mainHandler. A long press builds an ordered list of labeled actions
 * from the pressed element and shows their labels in a dialog. A response the browser passes on as
 * external starts a download on a new thread. A title change updates the tab and schedules at most
 * one delayed refresh of the tab list.
 */
package unnamed;

import android.webkit.URLUtil;
import android.widget.Toast;

import dev.syrovo.MainActivity;

import java.io.InputStream;
import java.util.ArrayList;

import org.mozilla.geckoview.GeckoSession;
import org.mozilla.geckoview.WebResponse;

/**
 * One instance is tied to a single tab and activity for its whole life.
 */
public final class BrowserDelegate implements GeckoSession.ContentDelegate {
    public final Tab tab;

    public final MainActivity activity;

    public BrowserDelegate(Tab tab, MainActivity activity) {
        this.tab = tab;
        this.activity = activity;
    }

    @Override // org.mozilla.geckoview.GeckoSession.ContentDelegate
    public final void onCloseRequest(GeckoSession geckoSession) {
        activity.closeTab(tab);
    }

    @Override // org.mozilla.geckoview.GeckoSession.ContentDelegate
    public final void onContextMenu(GeckoSession geckoSession, int screenX, int screenY, GeckoSession.ContentDelegate.ContextElement contextElement) {
        MainActivity mainActivity = activity;
        // A null URI becomes an empty string, so the length checks below can stand in for null
        // checks.
        String srcUri = contextElement.srcUri;
        // For any other element type this stays empty, and the media actions are skipped.
        String mediaKind = "";
        if (srcUri == null) {
            srcUri = "";
        }
        String linkUri = contextElement.linkUri;
        if (linkUri == null) {
            linkUri = "";
        }
        ArrayList<LabeledAction> actions = new ArrayList<>();
        // element type: 1 = image, 2 = video, 3 = audio
        switch (contextElement.type) {
            case 1:
                mediaKind = "\u043a\u0430\u0440\u0442\u0438\u043d\u043a\u0443";
                break;
            case 2:
                mediaKind = "\u0432\u0438\u0434\u0435\u043e";
                break;
            case 3:
                mediaKind = "\u0430\u0443\u0434\u0438\u043e";
                break;
            default:
                break;
        }
        // Media actions need both a known media type and a non-empty source URI.
        if (mediaKind.length() > 0 && srcUri.length() > 0) {
            String saveLabel = StringConcat.concat("\u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c ", mediaKind,
                    " \u0432 \u041e\u0431\u043b\u0430\u043a\u043e");
            actions.add(new LabeledAction(saveLabel, new SaveToCloudAction(srcUri, mainActivity, contextElement)));
            String openLabel = "\u041e\u0442\u043a\u0440\u044b\u0442\u044c " + mediaKind
                    + " \u0432 \u043d\u043e\u0432\u043e\u0439 \u0432\u043a\u043b\u0430\u0434\u043a\u0435";
            // The byte argument tells the UriAction variants apart: 1 and 2 are used for the
            // source URI, and 3, 4 and 0 for the link URI.
            actions.add(new LabeledAction(openLabel, new UriAction(mainActivity, srcUri, (byte) 1)));
            actions.add(new LabeledAction("\u041a\u043e\u043f\u0438\u0440\u043e\u0432\u0430\u0442\u044c \u0430\u0434\u0440\u0435\u0441",
                    new UriAction(mainActivity, srcUri, (byte) 2)));
        }
        // A linked image gets both groups, with the media actions first and the link actions after
        // them.
        if (linkUri.length() > 0) {
            actions.add(new LabeledAction("\u041e\u0442\u043a\u0440\u044b\u0442\u044c \u0441\u0441\u044b\u043b\u043a\u0443 \u0432 \u043d\u043e\u0432\u043e\u0439 \u0432\u043a\u043b\u0430\u0434\u043a\u0435",
                    new UriAction(mainActivity, linkUri, (byte) 3)));
            actions.add(new LabeledAction("\u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c \u0444\u0430\u0439\u043b \u043f\u043e \u0441\u0441\u044b\u043b\u043a\u0435 \u0432 \u041e\u0431\u043b\u0430\u043a\u043e",
                    new SaveToCloudAction(mainActivity, linkUri, contextElement)));
            actions.add(new LabeledAction("\u041a\u043e\u043f\u0438\u0440\u043e\u0432\u0430\u0442\u044c \u0441\u0441\u044b\u043b\u043a\u0443",
                    new UriAction(mainActivity, linkUri, (byte) 4)));
            actions.add(new LabeledAction("\u041f\u043e\u0434\u0435\u043b\u0438\u0442\u044c\u0441\u044f \u0441\u0441\u044b\u043b\u043a\u043e\u0439",
                    new UriAction(mainActivity, linkUri, (byte) 0)));
        }
        // If the element has no media source and no link, for example plain text, no dialog is
        // shown.
        if (actions.isEmpty()) {
            return;
        }
        // the dialog title is the first non-blank of title, alt text and link text
        ArrayList candidates = ArraysExt.filterNotNull(new String[]{contextElement.title, contextElement.altText, contextElement.linkText});
        String title = null;
        int size = candidates.size();
        for (int index = 0; index < size; index++) {
            String candidate = (String) candidates.get(index);
            if (!StringAlignUtils.isBlank(candidate)) {
                title = candidate;
                break;
            }
        }
        // If every candidate is null or blank, the link wins over the source, so an untitled
        // linked image is titled by its link URI.
        if (title == null) {
            title = linkUri.length() != 0 ? linkUri : srcUri;
        }
        DialogBuilder builder = new DialogBuilder(mainActivity);
        DialogParams params = builder.params;
        // The title goes through truncate with a limit of 120, so a long URI cannot make the
        // dialog title very long.
        params.title = StringAlignUtils.truncate(120, title);
        ArrayList<String> labels = new ArrayList<>(CollectionsExt.collectionSizeOrDefault(actions, 10));
        for (LabeledAction action : actions) {
            labels.add(action.label);
        }
        // The labels keep the order of the actions, so each dialog item sits at the same position
        // as its action.
        CharSequence[] items = labels.toArray(new String[0]);
        // The listener gets the same actions list, which keeps item positions and actions in step.
        MenuClickListener listener = new MenuClickListener(actions, (byte) 2);
        params.items = items;
        params.itemListener = listener;
        builder.show();
    }

    @Override // org.mozilla.geckoview.GeckoSession.ContentDelegate
    public final void onCrash(GeckoSession geckoSession) {
        // Crash and kill post the same UiTask for this tab; the boolean is false here and true in
        // onKill.
        activity.mainHandler.post(new UiTask(activity, tab, false));
    }

    @Override // org.mozilla.geckoview.GeckoSession.ContentDelegate
    public final void onExternalResponse(GeckoSession geckoSession, WebResponse webResponse) {
        MainActivity mainActivity = activity;
        InputStream inputStream = webResponse.body;
        // Without a body there is nothing to save, so no file-name toast is shown and no thread is
        // started.
        if (inputStream == null) {
            return;
        }
        String disposition = MainActivity.headerValue(webResponse, "Content-Disposition");
        String contentType = MainActivity.headerValue(webResponse, "Content-Type");
        // The media type is cut before the first ';' and trimmed, so "text/html; charset=utf-8"
        // becomes "text/html"; with no Content-Type header it stays null.
        String mimeType = contentType != null ? StringAlignUtils.trim((CharSequence) StringAlignUtils.substringBefore(contentType, ';')).toString() : null;
        // The name is guessed from the URL, the Content-Disposition header and the media type, and
        // the same name is shown in the toast and passed to the download task.
        String fileName = URLUtil.guessFileName(webResponse.uri, disposition, mimeType);
        Toast.makeText(mainActivity, "\u0417\u0430\u0433\u0440\u0443\u0437\u043a\u0430: " + fileName, Toast.LENGTH_SHORT).show();
        // The body stream is read on a separate thread, so the callback returns without waiting
        // for the download.
        Threads.start(31, new GeckoCallbackTask(mainActivity, fileName, mimeType, webResponse, inputStream, (byte) 0), null);
    }

    @Override // org.mozilla.geckoview.GeckoSession.ContentDelegate
    public final void onFullScreen(GeckoSession geckoSession, boolean fullScreen) {
        activity.mainHandler.post(new UiTask(activity, fullScreen, geckoSession, (byte) 1));
    }

    @Override // org.mozilla.geckoview.GeckoSession.ContentDelegate
    public final void onKill(GeckoSession geckoSession) {
        activity.mainHandler.post(new UiTask(activity, tab, true));
    }

    @Override // org.mozilla.geckoview.GeckoSession.ContentDelegate
    public final void onTitleChange(GeckoSession geckoSession, String title) {
        // An empty or null title is ignored while the tab has a session, so a page without a title
        // keeps the previous one.
        if (title == null || title.length() == 0) {
            if (tab.session != null) {
                return;
            }
        }
        tab.title = title == null ? "" : title;
        TabsRefresher refresher = activity.tabsRefresher;
        // The scheduled flag is set before posting, so further title changes within the 5000 ms
        // delay add no extra refresh; nothing is posted while the refresher is disabled.
        if (refresher.active && !refresher.scheduled) {
            refresher.scheduled = true;
            refresher.handler.postDelayed(refresher.refreshTask, 5000L);
        }
    }
}
