/*
 * Stand-in for GeckoView's org.mozilla.geckoview.WebExtension: an installed extension with its id
 * and metadata, and the message, action and tab delegates the app sets on it. No
 * extension code runs here; its side can be played from outside the app (a test or a run):
 * connectNative opens a Port to the message delegate set for a native app name (its onConnect),
 * Port.deliver posts a message into the port's delegate (its onPortMessage), and
 * Port.getPostedMessages returns what the app posted, in order. Delegate calls run on the main
 * looper.
 */
package org.mozilla.geckoview;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WebExtension {
    public final String id;
    public final MetaData metaData;
    private final Map<String, MessageDelegate> messageDelegates = new HashMap<>();
    private ActionDelegate actionDelegate;
    private TabDelegate tabDelegate;

    WebExtension(String id, MetaData metaData) {
        this.id = id;
        this.metaData = metaData;
    }

    public void setMessageDelegate(MessageDelegate delegate, String nativeApp) {
        messageDelegates.put(nativeApp, delegate);
    }

    public void setActionDelegate(ActionDelegate delegate) {
        actionDelegate = delegate;
    }

    public ActionDelegate getActionDelegate() {
        return actionDelegate;
    }

    public void setTabDelegate(TabDelegate delegate) {
        tabDelegate = delegate;
    }

    public TabDelegate getTabDelegate() {
        return tabDelegate;
    }

    // The extension's side: opens a port to the app's message delegate for nativeApp.
    public Port connectNative(String nativeApp) {
        Port port = new Port();
        post(() -> {
            MessageDelegate delegate = messageDelegates.get(nativeApp);
            if (delegate != null) delegate.onConnect(port);
        });
        return port;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    // allowedInPrivateBrowsing changes when the controller grants or withdraws it.
    public static class MetaData {
        public final String name;
        public final String[] permissions;
        public final String[] origins;
        public final String optionsPageUrl;
        public final String baseUrl;
        public boolean allowedInPrivateBrowsing;

        MetaData(String name, String[] permissions, String[] origins, String optionsPageUrl, String baseUrl) {
            this.name = name;
            this.permissions = permissions;
            this.origins = origins;
            this.optionsPageUrl = optionsPageUrl;
            this.baseUrl = baseUrl;
        }
    }

    public interface MessageDelegate {
        default void onConnect(Port port) {
        }
    }

    public interface PortDelegate {
        default void onPortMessage(Object message, Port port) {
        }

        default void onDisconnect(Port port) {
        }
    }

    // A connection between the app and the extension.
    public static class Port {
        private PortDelegate delegate;
        private final List<Object> posted = new ArrayList<>();

        Port() {
        }

        public void postMessage(JSONObject message) {
            synchronized (posted) {
                posted.add(message);
            }
        }

        public void setDelegate(PortDelegate delegate) {
            this.delegate = delegate;
        }

        // The extension's side: what the app posted, in order.
        public List<Object> getPostedMessages() {
            synchronized (posted) {
                return new ArrayList<>(posted);
            }
        }

        // The extension's side: posts a message into the app's port delegate.
        public void deliver(Object message) {
            post(() -> {
                if (delegate != null) delegate.onPortMessage(message, this);
            });
        }
    }

    public static class Action {
        public final String badgeText;

        public Action(String badgeText) {
            this.badgeText = badgeText;
        }

        // An engine step taking a string for an action; nothing to do here.
        public static void b(Action action, String value) {
        }
    }

    public interface ActionDelegate {
        default void onBrowserAction(WebExtension extension, GeckoSession session, Action action) {
        }

        default GeckoResult<GeckoSession> onTogglePopup(WebExtension extension, Action action) {
            return null;
        }

        default GeckoResult<GeckoSession> onOpenPopup(WebExtension extension, Action action) {
            return null;
        }
    }

    public static class CreateTabDetails {
        public final String url;
        public final Boolean active;

        public CreateTabDetails(String url, Boolean active) {
            this.url = url;
            this.active = active;
        }
    }

    public interface TabDelegate {
        default GeckoResult<GeckoSession> onNewTab(WebExtension source, CreateTabDetails details) {
            return null;
        }

        default void onOpenOptionsPage(WebExtension extension) {
        }
    }

    // The answer to an install prompt; no extension collects data here, so the third answer is not kept.
    public static class PermissionPromptResponse {
        public final boolean isPermissionsGranted;
        public final boolean isPrivateModeGranted;

        public PermissionPromptResponse(boolean isPermissionsGranted, boolean isPrivateModeGranted, boolean isTechnicalAndInteractionDataGranted) {
            this.isPermissionsGranted = isPermissionsGranted;
            this.isPrivateModeGranted = isPrivateModeGranted;
        }
    }

    public static class InstallException extends Exception {
        InstallException(String message, Throwable cause) {
            super(message, cause);
        }

        public static InstallException fromQueryException(Throwable exception) {
            return new InstallException(exception.getMessage(), exception);
        }
    }

    public static class Download {
        public static Throwable a(Throwable exception) {
            return exception;
        }
    }

    public static class DownloadInitData {
    }

    public interface BrowsingDataDelegate {
        class Settings {
        }
    }
}
