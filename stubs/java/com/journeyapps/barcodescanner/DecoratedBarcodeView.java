/*
 * Stand-in for com.journeyapps.barcodescanner.DecoratedBarcodeView of zxing-android-embedded: a
 * BarcodeView with a view finder over it and a status text at the bottom. The field h is the same
 * BarcodeView as barcodeView, under the name ViewHolder2 and TaggedCallback use (h.c() pauses it,
 * h.e() resumes it). See BarcodeView for the file the camera reads.
 */
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class DecoratedBarcodeView extends FrameLayout {
    public final BarcodeView barcodeView;
    public final BarcodeView h;
    private final ViewfinderView viewFinder;
    private final TextView statusView;

    public DecoratedBarcodeView(Context context) {
        super(context);
        barcodeView = new BarcodeView(context);
        h = barcodeView;
        viewFinder = new ViewfinderView(context);
        statusView = new TextView(context);
        statusView.setTextColor(Color.WHITE);
        addView(barcodeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(viewFinder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(statusView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public BarcodeView getBarcodeView() {
        return barcodeView;
    }

    public ViewfinderView getViewFinder() {
        return viewFinder;
    }

    public void setStatusText(String text) {
        statusView.setText(text);
    }
}
