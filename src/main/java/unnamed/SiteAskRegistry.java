/*
 * The open site-access dialogs by request id, so a cancel from the core can close them.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SiteAskRegistry {
    public static final Map dialogs = new HashMap();

    private SiteAskRegistry() {
    }
}
