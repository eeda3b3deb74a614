/*
 * Makes a window's status and navigation bars light (dark icons) or dark (light icons). Kind 0,
 * for API levels below 30, sets the decor view's system UI flags; kind 1, from API 30, sets the
 * appearance through the window's insets controller. The keyboard helper is not needed for bars.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class LegacyBarsController extends ParcelWriter {
    private final Window window;
    private final byte kind;

    public LegacyBarsController(Window window, InsetsHelper helper, byte kind) {
        this.window = window;
        this.kind = kind;
    }

    @Override
    public void setStatusLight(boolean light) {
        if (kind == 0) {
            setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
        } else {
            setAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
        }
    }

    @Override
    public void setNavigationLight(boolean light) {
        if (kind == 0) {
            setFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
        } else {
            setAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
        }
    }

    private void setFlag(int flag, boolean on) {
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }

    private void setAppearance(int appearance, boolean on) {
        window.getInsetsController().setSystemBarsAppearance(on ? appearance : 0, appearance);
    }
}
