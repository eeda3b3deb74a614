/*
 * The page view of the main screen: a GeckoView that reports each touch on the page to the given
 * action (the address editing is then left).
 */
package dev.syrovo;

import android.content.Context;
import android.view.MotionEvent;

import org.mozilla.geckoview.GeckoView;

import unnamed.Action2;

public final class ActiveGeckoView extends GeckoView {
    public final Action2 onTouch;

    public ActiveGeckoView(Context context, Action2 onTouch) {
        super(context);
        this.onTouch = onTouch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onTouch.call();
        }
        return super.dispatchTouchEvent(event);
    }
}
