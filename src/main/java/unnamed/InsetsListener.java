/*
 * Window-insets listener of the main screen's root (kind 1): pads the content clear of the system
 * bars and the keyboard; in page full screen only the keyboard is kept clear.
 */
package unnamed;

import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import dev.syrovo.MainActivity;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final MainActivity activity;
    public final byte kind;

    public InsetsListener(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
            return insets.consumeSystemWindowInsets();
        }
        int types = activity.fullScreenSession != null ? WindowInsets.Type.ime()
                : WindowInsets.Type.systemBars() | WindowInsets.Type.ime();
        Insets pad = insets.getInsets(types);
        view.setPadding(pad.left, pad.top, pad.right, pad.bottom);
        return WindowInsets.CONSUMED;
    }
}
