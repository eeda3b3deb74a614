/*
 * Stand-in for GeckoView's org.mozilla.geckoview.GeckoView: the view a session is shown in, a
 * FrameLayout that holds the session given to it. Like the engine's view it holds the surface the
 * page is drawn into (a TextureView here, whose picture can be taken); it draws no page, so the
 * surface stays blank.
 */
package org.mozilla.geckoview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.widget.FrameLayout;

public class GeckoView extends FrameLayout {
    private GeckoSession session;

    public GeckoView(Context context) {
        super(context);
        TextureView surface = new TextureView(context);
        surface.setSurfaceTexture(new SurfaceTexture(0));
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSession(GeckoSession session) {
        this.session = session;
    }

    public GeckoSession releaseSession() {
        GeckoSession released = session;
        session = null;
        return released;
    }

    public GeckoSession getSession() {
        return session;
    }
}
