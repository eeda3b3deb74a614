/*
 * A list popup anchored to an AppCompatSpinner that keeps the prompt text, a horizontal offset and
 * the spinner's adapter. show first runs computeWidth, which sizes the popup through r and stores
 * a horizontal position in m, and then calls d(). After that it sets the list to single choice and
 * applies the given text direction and alignment. While the popup is showing it selects and checks
 * the spinner's current position. On the first show only, it registers a global-layout listener on
 * the spinner and a dismiss listener that receives that same listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;

public final class DropdownPopup extends ListPopupWindow implements DropdownAdapter {
    public final AppCompatSpinner spinner;
    public SpinnerListAdapter adapter;
    public CharSequence promptText;
    public final Rect tempRect = new Rect();
    public int horizontalOffset;

    public DropdownPopup(
            AppCompatSpinner spinner,
            Context context,
            AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr, 0);
        this.spinner = spinner;
        v = spinner;
        E = true;
        F.setFocusable(true);
        w = new PopupItemClickListener(this, (byte) 0);
    }

    @Override
    public final void setPromptText(CharSequence hintText) {
        promptText = hintText;
    }

    @Override
    public final void setHorizontalOffset(final int px) {
        horizontalOffset = px;
    }

    /**
     * The background's padding is written into the spinner's own Rect o, so that Rect is
     * overwritten on each call.
     */
    public final void computeWidth() {
        Drawable background = this.F.getBackground();
        Rect padding = this.spinner.o;
        int hOffset = 0;
        int spinnerPaddingLeft;
        int spinnerPaddingRight;
        int spinnerViewWidth;
        int containerWidth;
        if (background != null) {
            background.getPadding(padding);
            // The popup is shifted by the background padding so its content lines up with the
            // spinner: by the right padding in RTL, or back by the left padding otherwise.
            if (RtlUtils.isLayoutRtl(this.spinner)) {
                hOffset = padding.right;
            } else {
                hOffset = -padding.left;
            }
        } else {
            padding.right = 0;
            padding.left = 0;
        }

        spinnerPaddingLeft = this.spinner.getPaddingLeft();
        spinnerPaddingRight = this.spinner.getPaddingRight();
        spinnerViewWidth = this.spinner.getWidth();
        int dropDownWidth = this.spinner.n;
        // For WRAP_CONTENT, the width from spinner.a is capped to the display width minus the
        // background padding, and it is never narrower than the spinner's content area. For
        // example, with a display of 1080 and padding of 16 on each side, the cap is 1048, so a
        // measured 1200 becomes 1048. A spinner 300 wide with paddings of 20 sets a floor of 260,
        // so the result stays 1048.
        if (dropDownWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
            containerWidth =
                    this.spinner.a(
                            this.adapter, this.F.getBackground());
            int metricsWidth =
                    this.spinner
                            .getContext()
                            .getResources()
                            .getDisplayMetrics()
                            .widthPixels;
            int maxWidth = metricsWidth - padding.left - padding.right;
            if (containerWidth > maxWidth) {
                containerWidth = maxWidth;
            }

            containerWidth = Math.max(containerWidth, spinnerViewWidth - spinnerPaddingLeft - spinnerPaddingRight);
            r(containerWidth);
        } else if (dropDownWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
            // MATCH_PARENT uses the spinner's width minus its left and right padding; any other
            // value is taken as an explicit pixel width.
            r(spinnerViewWidth - spinnerPaddingLeft - spinnerPaddingRight);
        } else {
            r(dropDownWidth);
        }

        // In LTR the position is paddingLeft + horizontalOffset + hOffset, so padding 20, offset 0
        // and a background left padding of 16 give 4. In RTL it is measured from the spinner's
        // right edge, minus l and the offset.
        boolean layoutRtl = RtlUtils.isLayoutRtl(this.spinner);
        containerWidth = layoutRtl
                ? spinnerViewWidth - spinnerPaddingRight - (this.l + this.horizontalOffset) + hOffset
                : spinnerPaddingLeft + this.horizontalOffset + hOffset;
        this.m = containerWidth;
    }

    @Override
    public final CharSequence getPromptText() {
        return promptText;
    }

    @Override
    public final void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Any adapter other than a SpinnerListAdapter makes this cast throw ClassCastException,
        // after super.setAdapter has already run.
        this.adapter = (SpinnerListAdapter) adapter;
    }

    @Override
    public final void show(int textDirection, int textAlignment) {
        PopupWindow popupWindow = this.F;
        // The showing state is read before d() runs, so the layout and dismiss listeners are added
        // only when the popup was closed.
        boolean wasShowing = popupWindow.isShowing();
        computeWidth();
        this.F.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        d();
        PopupListView listView = this.j;
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        ListTextSettings.setTextDirection(listView, textDirection);
        ListTextSettings.setTextAlignment(listView, textAlignment);
        AppCompatSpinner spinner = this.spinner;
        int selectedIndex = spinner.getSelectedItemPosition();
        PopupListView dropdownList = this.j;
        // This reads isShowing again after d(), so the selection is synced only when the popup is
        // actually up and the list exists.
        if (popupWindow.isShowing() && dropdownList != null) {
            dropdownList.setListSelectionHidden(false);
            dropdownList.setSelection(selectedIndex);
            if (dropdownList.getChoiceMode() != ListView.CHOICE_MODE_NONE) {
                dropdownList.setItemChecked(selectedIndex, true);
            }
        }

        if (!wasShowing) {
            ViewTreeObserver vto = spinner.getViewTreeObserver();
            if (vto != null) {
                LayoutChangeListener layoutListener = new LayoutChangeListener(this, (byte) 2);
                vto.addOnGlobalLayoutListener(layoutListener);
                popupWindow.setOnDismissListener(new PopupDismissListener(this, layoutListener));
            }
        }
    }
}
