/*
 * Vsync callback posted on its choreographer.
 */
package unnamed;

import android.view.Choreographer;

public class FrameCallbackHolder implements Choreographer.VsyncCallback {
    public Choreographer choreographer;

    @Override
    public void onVsync(Choreographer.FrameData data) {
    }
}
