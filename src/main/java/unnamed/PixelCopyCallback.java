/*
 * PixelCopy listener of a tab thumbnail: hands the filled bitmap on, or recycles it on failure.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.PixelCopy;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final ThumbnailCallback callback;
    public final Bitmap bitmap;

    public PixelCopyCallback(ThumbnailCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(int result) {
        if (result == PixelCopy.SUCCESS) {
            callback.onBitmap(bitmap);
        } else {
            bitmap.recycle();
        }
    }
}
