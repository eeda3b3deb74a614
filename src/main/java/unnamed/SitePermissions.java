/*
 * Site permissions as the add-on's sites list shows them: the family of a Gecko content permission
 * (null for kinds not listed) and the origin and host of an address.
 */
package unnamed;

import android.net.Uri;

import org.mozilla.geckoview.GeckoSession;

public final class SitePermissions {
    private static final String[] FAMILIES = {"location", "notifications", "storage", "xr", "autoplay", "autoplay", "drm", "tracking", "storage_access"};

    private SitePermissions() {
    }

    public static String permFamily(GeckoSession.PermissionDelegate.ContentPermission permission) {
        int kind = permission.permission;
        return kind >= 0 && kind < FAMILIES.length ? FAMILIES[kind] : null;
    }

    public static String originOf(String uri) {
        Uri parsed = Uri.parse(uri == null ? "" : uri);
        if (parsed.getScheme() == null || parsed.getHost() == null) return uri == null ? "" : uri;
        return parsed.getScheme() + "://" + parsed.getHost() + (parsed.getPort() >= 0 ? ":" + parsed.getPort() : "");
    }

    public static String hostOf(String uri) {
        String host = Uri.parse(uri == null ? "" : uri).getHost();
        return host == null ? "" : host;
    }
}
