/*
 * Stand-in for GeckoView's org.mozilla.geckoview.StorageController: the site permissions the
 * engine has stored. No page asks for a permission in this stand-in, so none are stored.
 */
package org.mozilla.geckoview;

import java.util.ArrayList;
import java.util.List;

public final class StorageController {
    StorageController() {}

    public GeckoResult<List<GeckoSession.PermissionDelegate.ContentPermission>> getAllPermissions() {
        return GeckoResult.fromValue(new ArrayList<>());
    }
}
