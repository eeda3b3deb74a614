/*
 * Stand-in for androidx.appcompat.widget.ListPopupWindow of AppCompat, a list shown in a popup
 * window under an anchor view, with its members under the names the files use: F (also mPopup)
 * the popup window, j the drop-down list, v the anchor, w the item click listener, E whether the
 * popup is modal, l its width and m its horizontal offset; d() shows it, r(int) sets the width of
 * its content, mHandler and mResizePopupRunnable re-show it after a touch.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import unnamed.PopupListView;
import unnamed.PopupResizeRunnable;

public class ListPopupWindow {
    public final PopupWindow F;
    public final PopupWindow mPopup;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final PopupResizeRunnable mResizePopupRunnable = new PopupResizeRunnable(this);
    public PopupListView j;
    public View v;
    public AdapterView.OnItemClickListener w;
    public boolean E;
    public int l = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int m;
    private final Context context;
    private ListAdapter adapter;

    public ListPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;
        F = new PopupWindow(context, attrs, defStyleAttr, defStyleRes);
        mPopup = F;
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        if (j != null) j.setAdapter(adapter);
    }

    /** Shows the list of the adapter's items under v, or updates the popup if it is showing. */
    public void d() {
        if (j == null) {
            j = new PopupListView(context);
            j.setAdapter(adapter);
            j.setOnItemClickListener(w);
            F.setContentView(j);
        }
        F.setWidth(l);
        if (F.isShowing()) {
            F.update(v, m, 0, l, -1);
        } else {
            F.showAsDropDown(v, m, 0);
        }
    }

    /** Makes the popup wide enough for content of the given width plus its background's padding. */
    public void r(int width) {
        Drawable background = F.getBackground();
        if (background != null) {
            Rect padding = new Rect();
            background.getPadding(padding);
            width += padding.left + padding.right;
        }
        l = width;
    }

    public void dismiss() {
        F.dismiss();
    }
}
