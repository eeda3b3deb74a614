/*
 * Keeps a spinner's drop-down popup in step with the spinner's layout: the popup is dismissed once
 * the spinner is no longer shown, and otherwise resized and shown again.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final DropdownPopup popup;

    public LayoutChangeListener(DropdownPopup popup, byte kind) {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
        if (!popup.spinner.isShown()) {
            popup.dismiss();
        } else {
            popup.computeWidth();
            popup.d();
        }
    }
}
