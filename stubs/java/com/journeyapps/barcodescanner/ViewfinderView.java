/*
 * Stand-in for com.journeyapps.barcodescanner.ViewfinderView of zxing-android-embedded, the view
 * drawn over the camera preview. It draws nothing: the camera here reads an image file, so there
 * is nothing to aim.
 */
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.view.View;

public class ViewfinderView extends View {
    public ViewfinderView(Context context) {
        super(context);
    }

    /** Shows or hides the scanning laser line; with no drawing there is no line to change. */
    public void setLaserVisibility(boolean visible) {
    }
}
