/*
 * When a spinner's drop-down popup is dismissed, stops its layout listener.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

/**
 * Removes the layout listener from the spinner's view tree when the drop-down closes, so it no
 * longer reacts to layout passes of a popup that is gone.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    private final DropdownPopup popup;
    private final LayoutChangeListener layoutListener;

    public PopupDismissListener(DropdownPopup popup, LayoutChangeListener layoutListener) {
        this.popup = popup;
        this.layoutListener = layoutListener;
    }

    @Override
    public void onDismiss() {
        ViewTreeObserver observer = popup.spinner.getViewTreeObserver();
        // The observer is checked for null before removal.
        if (observer != null) {
            observer.removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
