/*
 * Stand-in for GeckoView's org.mozilla.geckoview.WebExtensionController: keeps the installed
 * extensions in memory, by id. ensureBuiltIn registers a built-in extension once. install fetches
 * the .xpi as GeckoWebExecutor fetches, reads its manifest.json (id, name, permissions and
 * origins, options page), asks the prompt delegate on the main looper and completes with the
 * extension, or fails with an InstallException when the fetch fails or the prompt is denied.
 * update finds no newer version. The one-letter statics are the engine's result steps; they hand
 * their value on, and i loads a URI into the session it is given.
 */
package org.mozilla.geckoview;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.mozilla.gecko.util.GeckoBundle;

/**
 * Installed extensions live only in this controller's map, so none outlast the process, unlike
 * GeckoView, which keeps installed extensions in the profile between runs.
 */
public class WebExtensionController {
    private final Map<String, WebExtension> extensions = new LinkedHashMap<>();
    private PromptDelegate promptDelegate;

    WebExtensionController() {}

    public void setPromptDelegate(PromptDelegate delegate) {
        promptDelegate = delegate;
    }

    /**
     * The location is never read, so a built-in extension gets no name, permissions, origins or
     * options page here, unlike GeckoView, which takes them from the extension's manifest at that
     * location.
     */
    public GeckoResult<WebExtension> ensureBuiltIn(String location, String id) {
        WebExtension extension = extensions.get(id);
        if (extension == null) {
            extension = new WebExtension(id, new WebExtension.MetaData(null, new String[0], new String[0], null, baseUrl()));
            extensions.put(id, extension);
        }
        return GeckoResult.fromValue(extension);
    }

    public GeckoResult<WebExtension> install(String uri, String installationMethod) {
        GeckoResult<WebExtension> result = new GeckoResult<>();
        new Thread(() -> {
            WebExtension extension;
            try {
                extension = read(uri, GeckoWebExecutor.perform(new WebRequest.Builder(uri).build()));
            } catch (Exception e) {
                result.completeExceptionally(WebExtension.InstallException.fromQueryException(e));
                return;
            }
            WebExtension.post(() -> prompt(extension, result));
        }, "WebExtensionController").start();
        return result;
    }

    private void prompt(WebExtension extension, GeckoResult<WebExtension> result) {
        Exception canceled = new WebExtension.InstallException("installation canceled by the user", null);
        GeckoResult<WebExtension.PermissionPromptResponse> answer = promptDelegate == null ? null
                : promptDelegate.onInstallPromptRequest(extension, extension.metaData.permissions, extension.metaData.origins);
        if (answer == null) {
            result.completeExceptionally(canceled);
            return;
        }
        answer.accept(response -> {
            if (response == null || !response.isPermissionsGranted) {
                result.completeExceptionally(canceled);
                return;
            }
            extension.metaData.allowedInPrivateBrowsing = response.isPrivateModeGranted;
            extensions.put(extension.id, extension);
            result.complete(extension);
        }, e -> result.completeExceptionally(canceled));
    }

    // Reads the extension from the .xpi (a zip) in the response.
    private static WebExtension read(String uri, WebResponse response) throws Exception {
        JSONObject manifest = null;
        try (ZipInputStream zip = new ZipInputStream(response.body)) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null && manifest == null; entry = zip.getNextEntry()) {
                if (entry.getName().equals("manifest.json")) {
                    manifest = new JSONObject(new String(zip.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
        }
        if (manifest == null) {
            throw new IOException("no manifest.json in " + uri);
        }
        JSONObject settings = manifest.optJSONObject("browser_specific_settings");
        JSONObject gecko = settings == null ? null : settings.optJSONObject("gecko");
        String id = gecko == null ? uri : gecko.optString("id", uri);
        // Host patterns are origins; the other entries are permissions.
        List<String> permissions = new ArrayList<>();
        List<String> origins = new ArrayList<>();
        for (String key : new String[] {"permissions", "host_permissions"}) {
            JSONArray listed = manifest.optJSONArray(key);
            for (int i = 0; listed != null && i < listed.length(); i++) {
                String entry = listed.getString(i);
                (entry.contains("://") || entry.equals("<all_urls>") ? origins : permissions).add(entry);
            }
        }
        JSONObject optionsUi = manifest.optJSONObject("options_ui");
        String optionsPage = optionsUi != null ? optionsUi.optString("page", null) : manifest.optString("options_page", null);
        String baseUrl = baseUrl();
        return new WebExtension(id, new WebExtension.MetaData(manifest.optString("name", null), permissions.toArray(new String[0]),
                origins.toArray(new String[0]), optionsPage == null ? null : baseUrl + optionsPage, baseUrl));
    }

    private static String baseUrl() {
        return "moz-extension://" + UUID.randomUUID() + "/";
    }

    public GeckoResult<List<WebExtension>> list() {
        return GeckoResult.fromValue(new ArrayList<>(extensions.values()));
    }

    public GeckoResult<WebExtension> update(WebExtension extension) {
        return GeckoResult.fromValue(null);
    }

    public GeckoResult<WebExtension> setAllowedInPrivateBrowsing(WebExtension extension, boolean allowed) {
        extension.metaData.allowedInPrivateBrowsing = allowed;
        return GeckoResult.fromValue(extension);
    }

    // Extensions hear of the active tab; none runs here.
    public void setTabActive(GeckoSession session, boolean active) {
    }

    public static WebExtension.DownloadInitData d(WebExtension.DownloadInitData data) {
        return data;
    }

    public static AllowOrDeny h(AllowOrDeny value) {
        return value;
    }

    public static AllowOrDeny k(AllowOrDeny value) {
        return value;
    }

    public static AllowOrDeny l(AllowOrDeny value) {
        return value;
    }

    public static AllowOrDeny m(AllowOrDeny value) {
        return value;
    }

    public static WebExtension.BrowsingDataDelegate.Settings n(WebExtension.BrowsingDataDelegate.Settings settings) {
        return settings;
    }

    public static WebExtension.PermissionPromptResponse p(WebExtension.PermissionPromptResponse response) {
        return response;
    }

    public static GeckoSession i(WebExtensionController controller, String uri, GeckoSession session) {
        session.loadUri(uri);
        return session;
    }

    public static void s(WebExtensionController controller, WebExtension extension, GeckoBundle bundle) {
    }

    public interface PromptDelegate {
        default GeckoResult<WebExtension.PermissionPromptResponse> onInstallPromptRequest(WebExtension extension, String[] permissions, String[] origins) {
            return null;
        }

        default GeckoResult<AllowOrDeny> onUpdatePrompt(WebExtension current, WebExtension updated, String[] newPermissions, String[] newOrigins) {
            return null;
        }

        default GeckoResult<AllowOrDeny> onOptionalPrompt(WebExtension extension, String[] permissions, String[] origins) {
            return null;
        }
    }
}
