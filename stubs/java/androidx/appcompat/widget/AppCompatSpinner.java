/*
 * Stand-in for androidx.appcompat.widget.AppCompatSpinner of AppCompat, with the members its
 * drop-down popup (DropdownPopup) uses: n the drop-down width (-2 to fit the widest item, -1 the
 * spinner's width, else pixels), o a Rect for the background's padding, and a(adapter, background),
 * the width that fits the widest item plus that padding.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import unnamed.SpinnerListAdapter;

public class AppCompatSpinner extends Spinner {
    public int n = ViewGroup.LayoutParams.WRAP_CONTENT;
    public final Rect o = new Rect();

    public AppCompatSpinner(Context context) {
        super(context);
    }

    public int a(SpinnerListAdapter adapter, Drawable background) {
        if (adapter == null) return 0;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int width = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, this);
            item.measure(unspecified, unspecified);
            width = Math.max(width, item.getMeasuredWidth());
        }
        if (background != null) {
            background.getPadding(o);
            width += o.left + o.right;
        }
        return width;
    }
}
