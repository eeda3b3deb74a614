/*
 * Preview surface of the video-note screen (kind 1): the camera opens once the surface exists, and
 * the preview is re-fitted when its size changes.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import dev.syrovo.VideoNoteActivity;

public final class SurfaceTextureCallback implements TextureView.SurfaceTextureListener {
    public final VideoNoteActivity activity;
    public final byte kind;

    public SurfaceTextureCallback(VideoNoteActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (!activity.finished) activity.openCamera();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        activity.updatePreviewTransform();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
