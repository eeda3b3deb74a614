/*
 * Stand-in for GeckoView's org.mozilla.geckoview.StorageController: the site permissions the
 * engine has stored, one per address and kind, in the order first stored. A session stores a
 * page's request that its permission delegate allowed or denied
 * (GeckoSession.requestContentPermission); getAllPermissions lists them.
 */
package org.mozilla.geckoview;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StorageController {
    private final Map<String, GeckoSession.PermissionDelegate.ContentPermission> permissions = new LinkedHashMap<>();

    StorageController() {}

    synchronized void store(GeckoSession.PermissionDelegate.ContentPermission permission) {
        permissions.put(permission.permission + " " + permission.uri, permission);
    }

    public synchronized GeckoResult<List<GeckoSession.PermissionDelegate.ContentPermission>> getAllPermissions() {
        return GeckoResult.fromValue(new ArrayList<>(permissions.values()));
    }
}
