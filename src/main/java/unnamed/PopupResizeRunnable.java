/*
 * Shows a list popup again with the keyboard not needed, so it takes its full size.
 */
package unnamed;

import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

public final class PopupResizeRunnable implements Runnable {
    private final ListPopupWindow popup;

    public PopupResizeRunnable(ListPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        popup.F.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        popup.d();
    }
}
