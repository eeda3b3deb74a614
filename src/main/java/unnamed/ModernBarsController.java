/*
 * Bars controller for API 35 and later, where the window's insets controller sets the light or
 * dark bar appearance as from API 30 (kind 1 of LegacyBarsController).
 */
package unnamed;

import android.view.Window;

public final class ModernBarsController extends LegacyBarsController {

    public ModernBarsController(Window window, InsetsHelper helper, byte kind) {
        super(window, helper, kind);
    }
}
