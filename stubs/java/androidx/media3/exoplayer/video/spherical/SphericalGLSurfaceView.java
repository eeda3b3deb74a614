/*
 * Stand-in for androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView of media3, with
 * the fields TaggedRunnable reads and clears when it releases the view's video surface: the
 * surface and its texture, the video surface listeners, and the static s.
 */
package androidx.media3.exoplayer.video.spherical;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public class SphericalGLSurfaceView {
    public static int s;
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public final CopyOnWriteArrayList<?> videoSurfaceListeners = new CopyOnWriteArrayList<>();
}
