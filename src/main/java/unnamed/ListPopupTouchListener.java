/*
 * Watches touches on the popup of a ListPopupWindow: a press inside the showing popup schedules
 * its resize runnable 250 ms later, and a release removes that pending run. It always returns
 * false, so the view still receives the touch.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

public final class ListPopupTouchListener implements View.OnTouchListener {
    public final ListPopupWindow popup;

    public ListPopupTouchListener(ListPopupWindow listPopupWindow) {
        this.popup = listPopupWindow;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ListPopupWindow listPopupWindow = this.popup;
        PopupResizeRunnable resizeRunnable = listPopupWindow.mResizePopupRunnable;
        Handler handler = listPopupWindow.mHandler;
        PopupWindow popupWindow = listPopupWindow.mPopup;
        int action = motionEvent.getAction();
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // A press must lie within the popup's width and height, so
        // a press outside the popup, or while it is hidden, schedules nothing.
        if (action == MotionEvent.ACTION_DOWN && popupWindow != null && popupWindow.isShowing() && x >= 0 && x < popupWindow.getWidth() && y >= 0 && y < popupWindow.getHeight()) {
            handler.postDelayed(resizeRunnable, 250L);
            return false;
        } else if (action != MotionEvent.ACTION_UP) {
            return false;
        } else {
            handler.removeCallbacks(resizeRunnable);
            return false;
        }
    }
}
