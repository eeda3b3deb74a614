/*
 * Content of an app page in the add-on panel (stealth, route, settings, lock panel); as for an
 * extension popup, a page that closes itself closes the panel.
 */
package unnamed;

import dev.syrovo.MainActivity;

public final class AppContentDelegate extends AddonContentDelegate {
    public AppContentDelegate(MainActivity activity) {
        super(activity);
    }
}
