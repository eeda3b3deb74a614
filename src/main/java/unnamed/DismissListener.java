/*
 * Hides the owner's overlay whenever the popup window this listener is attached to is dismissed.
 */
package unnamed;

import android.widget.PopupWindow;

public final class DismissListener implements PopupWindow.OnDismissListener {
    public final OverlayController owner;

    public DismissListener(OverlayController owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        this.owner.hideOverlay();
    }
}
