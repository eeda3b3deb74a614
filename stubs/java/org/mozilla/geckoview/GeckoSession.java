/*
 * Stand-in for GeckoView's org.mozilla.geckoview.GeckoSession: a browsing session that keeps the
 * delegates the app sets and a history list. loadUri adds to that list and loads the URI: the
 * progress delegate hears the page start, the navigation delegate the new location and whether
 * back and forward are possible, the content delegate a <title> found in the document, and the
 * progress delegate the page stop. data:, http and https documents are fetched as
 * GeckoWebExecutor fetches them and their text is kept for the finder; a response that is no
 * document (not text, or an attachment) goes to the content delegate's onExternalResponse. Other
 * URIs load as empty pages. Delegate calls run on the main looper. No page is rendered and no
 * script runs, so a page's side can be played from outside the app (a test or a run):
 * requestContentPermission asks the permission delegate for a content permission as a page would,
 * and the engine stores an allow or deny in the runtime's StorageController. d, g and f are the
 * engine's result steps.
 */
package org.mozilla.geckoview;

import android.os.Handler;
import android.os.Looper;
import android.text.Html;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GeckoSession {
    private static final Pattern TITLE = Pattern.compile("(?is)<title[^>]*>(.*?)</title>");

    private GeckoRuntime runtime;
    private boolean open;
    private ContentDelegate contentDelegate;
    private NavigationDelegate navigationDelegate;
    private PermissionDelegate permissionDelegate;
    private ProgressDelegate progressDelegate;
    private PromptDelegate promptDelegate;
    private TranslationsController.SessionTranslation.Delegate translationsSessionDelegate;
    private final List<String> history = new ArrayList<>();
    private int index = -1;
    // Counts loads, so that only the latest one reports.
    private int loads;
    // The text of the current document, searched by the finder.
    String text = "";
    private final SessionFinder finder = new SessionFinder(this);
    private final TranslationsController.SessionTranslation translation = new TranslationsController.SessionTranslation();

    public GeckoSession() {
    }

    public GeckoSession(GeckoSessionSettings settings) {
    }

    public void open(GeckoRuntime runtime) {
        this.runtime = runtime;
        open = true;
    }

    public boolean isOpen() {
        return open;
    }

    public void close() {
        open = false;
    }

    public void loadUri(String uri) {
        history.subList(index + 1, history.size()).clear();
        history.add(uri);
        index = history.size() - 1;
        load(uri);
    }

    public void goBack() {
        if (index > 0) {
            load(history.get(--index));
        }
    }

    public void goForward() {
        if (index < history.size() - 1) {
            load(history.get(++index));
        }
    }

    public void reload() {
        if (index >= 0) {
            load(history.get(index));
        }
    }

    public void exitFullScreen() {
        post(() -> {
            if (contentDelegate != null) contentDelegate.onFullScreen(this, false);
        });
    }

    // The page's side: the page at uri asks for a content permission. The delegate's answer goes
    // back to the page; a permission allowed or denied (not left to a prompt) is stored in the
    // runtime's storage controller.
    public GeckoResult<Integer> requestContentPermission(String uri, int permission) {
        PermissionDelegate.ContentPermission request = new PermissionDelegate.ContentPermission(uri, permission);
        GeckoResult<Integer> answer = new GeckoResult<>();
        post(() -> permissionDelegate.onContentPermissionRequest(this, request).accept(value -> {
            if (value != PermissionDelegate.ContentPermission.VALUE_PROMPT) runtime.getStorageController().store(request);
            answer.complete(value);
        }, null));
        return answer;
    }

    public SessionFinder getFinder() {
        return finder;
    }

    // No page is rendered: the PDF is one page holding the document's text in a plain font
    // (characters outside Latin-1 print as '?').
    public GeckoResult<InputStream> saveAsPdf() {
        StringBuilder page = new StringBuilder("BT /F1 10 Tf 40 800 Td 12 TL");
        for (String line : text.split("\\n")) {
            StringBuilder clean = new StringBuilder();
            for (char c : line.toCharArray()) clean.append(c == '(' || c == ')' || c == '\\' ? "\\" + c : c < 256 ? String.valueOf(c) : "?");
            page.append(" (").append(clean).append(") '");
        }
        page.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + page.length() + " >>\nstream\n" + page + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return GeckoResult.fromValue(new java.io.ByteArrayInputStream(pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1)));
    }

    public TranslationsController.SessionTranslation getSessionTranslation() {
        return translation;
    }

    private void load(String uri) {
        int load = ++loads;
        post(() -> {
            if (load == loads && progressDelegate != null) progressDelegate.onPageStart(this, uri);
        });
        if (!uri.startsWith("data:") && !uri.startsWith("http://") && !uri.startsWith("https://")) {
            post(() -> show(load, uri, "", false, true));
            return;
        }
        new Thread(() -> {
            Runnable done;
            try {
                WebResponse response = GeckoWebExecutor.perform(new WebRequest.Builder(uri).build());
                String type = header(response, "Content-Type");
                String disposition = header(response, "Content-Disposition");
                if ((type == null || type.startsWith("text/") || type.contains("xml") || type.contains("json"))
                        && (disposition == null || !disposition.startsWith("attachment"))) {
                    String document = read(response.body, type);
                    boolean html = type != null && type.contains("html");
                    done = () -> show(load, uri, document, html, true);
                } else {
                    done = () -> handOut(load, response);
                }
            } catch (Exception e) {
                done = () -> show(load, uri, "", false, false);
            }
            post(done);
        }, "GeckoSession").start();
    }

    private void show(int load, String uri, String document, boolean html, boolean success) {
        if (load != loads) return;
        String title = null;
        if (html) {
            Matcher matcher = TITLE.matcher(document);
            if (matcher.find()) title = Html.fromHtml(matcher.group(1), 0).toString().trim();
            document = Html.fromHtml(document.replaceAll("(?is)<(head|script|style)\\b.*?</\\1>", " "), 0).toString();
        }
        text = document;
        finder.clear();
        if (navigationDelegate != null) {
            navigationDelegate.onLocationChange(this, uri, new ArrayList<>(), false);
            navigationDelegate.onCanGoBack(this, index > 0);
            navigationDelegate.onCanGoForward(this, index < history.size() - 1);
        }
        if (title != null && contentDelegate != null) contentDelegate.onTitleChange(this, title);
        if (progressDelegate != null) progressDelegate.onPageStop(this, success);
    }

    // A response that is no document goes to the app and leaves no history entry.
    private void handOut(int load, WebResponse response) {
        if (load != loads) return;
        history.remove(index--);
        if (contentDelegate != null) contentDelegate.onExternalResponse(this, response);
        if (progressDelegate != null) progressDelegate.onPageStop(this, true);
    }

    private static String header(WebResponse response, String name) {
        for (Map.Entry<String, String> entry : response.headers.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name)) return entry.getValue().toLowerCase(Locale.ROOT);
        }
        return null;
    }

    private static String read(InputStream body, String type) throws Exception {
        if (body == null) return "";
        int at = type == null ? -1 : type.indexOf("charset=");
        String charset = at < 0 ? "UTF-8" : type.substring(at + 8).split(";")[0].replace("\"", "").trim();
        try (InputStream in = body) {
            return new String(in.readAllBytes(), charset);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void setContentDelegate(ContentDelegate delegate) {
        contentDelegate = delegate;
    }

    public ContentDelegate getContentDelegate() {
        return contentDelegate;
    }

    public void setNavigationDelegate(NavigationDelegate delegate) {
        navigationDelegate = delegate;
    }

    public NavigationDelegate getNavigationDelegate() {
        return navigationDelegate;
    }

    public void setPermissionDelegate(PermissionDelegate delegate) {
        permissionDelegate = delegate;
    }

    public PermissionDelegate getPermissionDelegate() {
        return permissionDelegate;
    }

    public void setProgressDelegate(ProgressDelegate delegate) {
        progressDelegate = delegate;
    }

    public void setPromptDelegate(PromptDelegate delegate) {
        promptDelegate = delegate;
    }

    public PromptDelegate getPromptDelegate() {
        return promptDelegate;
    }

    public void setTranslationsSessionDelegate(TranslationsController.SessionTranslation.Delegate delegate) {
        translationsSessionDelegate = delegate;
    }

    public TranslationsController.SessionTranslation.Delegate getTranslationsSessionDelegate() {
        return translationsSessionDelegate;
    }

    public static GeckoResult d(GeckoSession session, Throwable exception) {
        return GeckoResult.fromException(exception);
    }

    public static GeckoResult g(GeckoSession session, Boolean value) {
        return GeckoResult.fromValue(value);
    }

    public static GeckoResult f(PrintDelegate delegate, InputStream pdf) {
        return GeckoResult.fromValue(pdf);
    }

    // What SessionFinder.find reports: the 1-based number of the current match and the number of
    // matches.
    public static class FinderResult {
        public final int current;
        public final int total;

        FinderResult(int current, int total) {
            this.current = current;
            this.total = total;
        }
    }

    public interface ContentDelegate {
        default void onTitleChange(GeckoSession session, String title) {
        }

        default void onCloseRequest(GeckoSession session) {
        }

        default void onFullScreen(GeckoSession session, boolean fullScreen) {
        }

        default void onContextMenu(GeckoSession session, int screenX, int screenY, ContextElement element) {
        }

        default void onExternalResponse(GeckoSession session, WebResponse response) {
        }

        default void onCrash(GeckoSession session) {
        }

        default void onKill(GeckoSession session) {
        }

        // The pressed element; type 0 none, 1 image, 2 video, 3 audio.
        class ContextElement {
            public final int type;
            public final String title;
            public final String altText;
            public final String linkText;
            public final String linkUri;
            public final String srcUri;

            public ContextElement(int type, String title, String altText, String linkText, String linkUri, String srcUri) {
                this.type = type;
                this.title = title;
                this.altText = altText;
                this.linkText = linkText;
                this.linkUri = linkUri;
                this.srcUri = srcUri;
            }
        }
    }

    public interface NavigationDelegate {
        default void onLocationChange(GeckoSession session, String url, List<PermissionDelegate.ContentPermission> perms, Boolean hasUserGesture) {
        }

        default void onCanGoBack(GeckoSession session, boolean canGoBack) {
        }

        default void onCanGoForward(GeckoSession session, boolean canGoForward) {
        }

        default GeckoResult<GeckoSession> onNewSession(GeckoSession session, String uri) {
            return null;
        }
    }

    public interface ProgressDelegate {
        default void onPageStart(GeckoSession session, String url) {
        }

        default void onPageStop(GeckoSession session, boolean success) {
        }
    }

    public interface PermissionDelegate {
        default void onAndroidPermissionsRequest(GeckoSession session, String[] permissions, Callback callback) {
        }

        default GeckoResult<Integer> onContentPermissionRequest(GeckoSession session, ContentPermission perm) {
            return null;
        }

        default void onMediaPermissionRequest(GeckoSession session, String uri, MediaSource[] video, MediaSource[] audio, MediaCallback callback) {
        }

        interface Callback {
            void grant();

            void reject();
        }

        interface MediaCallback {
            void grant(MediaSource video, MediaSource audio);

            void reject();
        }

        // The delegate answers 1 (allow), 2 (deny) or VALUE_PROMPT (ask again next time).
        class ContentPermission {
            public static final int VALUE_PROMPT = 3;

            public final String uri;
            public final int permission;

            ContentPermission(String uri, int permission) {
                this.uri = uri;
                this.permission = permission;
            }
        }

        // source 0 is a camera, 2 a microphone.
        class MediaSource {
            public final int source;
            public final String name;

            public MediaSource(int source, String name) {
                this.source = source;
                this.name = name;
            }
        }
    }

    public interface PrintDelegate {
    }

    public interface PromptDelegate {
        default GeckoResult<PromptResponse> onChoicePrompt(GeckoSession session, ChoicePrompt prompt) {
            return null;
        }

        default GeckoResult<PromptResponse> onDateTimePrompt(GeckoSession session, DateTimePrompt prompt) {
            return null;
        }

        // The answer to a prompt: the confirmed value, null when dismissed.
        class PromptResponse {
            public final Object value;

            PromptResponse(Object value) {
                this.value = value;
            }
        }

        // A select list; type 3 allows several choices.
        class ChoicePrompt {
            public final String title;
            public final int type;
            public final Choice[] choices;

            public ChoicePrompt(String title, int type, Choice[] choices) {
                this.title = title;
                this.type = type;
                this.choices = choices;
            }

            public PromptResponse confirm(String[] ids) {
                return new PromptResponse(ids);
            }

            public static class Choice {
                public final String id;
                public final String label;
                public final Choice[] items;
                public final boolean selected;
                public final boolean disabled;
                public final boolean separator;

                public Choice(String id, String label, Choice[] items, boolean selected, boolean disabled, boolean separator) {
                    this.id = id;
                    this.label = label;
                    this.items = items;
                    this.selected = selected;
                    this.disabled = disabled;
                    this.separator = separator;
                }
            }
        }

        // A date or time input; type 1 date, 2 month, 4 time, 5 date and time.
        class DateTimePrompt {
            public final int type;
            public final String defaultValue;
            public final String minValue;
            public final String maxValue;

            public DateTimePrompt(int type, String defaultValue, String minValue, String maxValue) {
                this.type = type;
                this.defaultValue = defaultValue;
                this.minValue = minValue;
                this.maxValue = maxValue;
            }

            public PromptResponse confirm(String value) {
                return new PromptResponse(value);
            }

            public PromptResponse dismiss() {
                return new PromptResponse(null);
            }
        }
    }
}
