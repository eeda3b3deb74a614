/*
 * Stand-in for GeckoView's org.mozilla.geckoview.GeckoRuntime: created once with its settings, it
 * holds the extension controller, the storage controller and the login storage delegate (kept, so
 * login flows can be driven through getAutocompleteStorageDelegate). e and f are the engine's
 * notification callbacks; no web page shows notifications here, so they do nothing.
 */
package org.mozilla.geckoview;

import android.content.Context;

import org.mozilla.gecko.GeckoAppShell;

public final class GeckoRuntime {
    private final GeckoRuntimeSettings settings;
    private final WebExtensionController webExtensionController = new WebExtensionController();
    private final StorageController storageController = new StorageController();
    private Autocomplete.StorageDelegate autocompleteStorageDelegate;

    private GeckoRuntime(GeckoRuntimeSettings settings) {
        this.settings = settings;
    }

    public static GeckoRuntime create(Context context, GeckoRuntimeSettings settings) {
        GeckoAppShell.setApplicationContext(context);
        return new GeckoRuntime(settings);
    }

    public GeckoRuntimeSettings getSettings() {
        return settings;
    }

    public WebExtensionController getWebExtensionController() {
        return webExtensionController;
    }

    public StorageController getStorageController() {
        return storageController;
    }

    public void setAutocompleteStorageDelegate(Autocomplete.StorageDelegate delegate) {
        this.autocompleteStorageDelegate = delegate;
    }

    public Autocomplete.StorageDelegate getAutocompleteStorageDelegate() {
        return autocompleteStorageDelegate;
    }

    public static void e(GeckoRuntime runtime, WebNotification notification) {
    }

    public static void f(GeckoRuntime runtime, WebNotification notification) {
    }
}
