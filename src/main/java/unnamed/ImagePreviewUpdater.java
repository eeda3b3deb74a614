/*
 * Shows an image preview. Given image bytes and an error message, it either appends a decoded
 * bitmap view to the container or writes a failure text into the title view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dev.syrovo.MainActivity;

public final class ImagePreviewUpdater implements PairFunction {

    public final TextView titleView;
    public final LinearLayout container;
    public final MainActivity activity;

    public ImagePreviewUpdater(TextView titleView, LinearLayout container, MainActivity activity) {
        this.titleView = titleView;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public final Object apply(Object data, Object message) {
        Bitmap bm = null;
        byte[] bytes = (byte[]) data;
        String error = (String) message;
        Object decoded = null;
        Object result = null;
        MainActivityCompanion log = MainActivity.LOG;
        // message must be non-null even when decoding succeeds; a null message throws
        // NullPointerException here.
        error.getClass();
        if (bytes != null) {
            try {
                // decodeByteArray returns null for undecodable data, and any throwable is caught
                // into an ExceptionHolder. Both cases leave bm null, so the error text is shown.
                result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (Throwable th) {
                result = new ExceptionHolder(th);
            }
            if (!(result instanceof ExceptionHolder)) {
                decoded = result;
            }
            bm = (Bitmap) decoded;
        }
        if (bm != null) {
            // 8 hides the title view (View.GONE). The image fills the container width, wraps its
            // height and has an 8 dp top margin.
            titleView.setVisibility(8);
            ImageView img = new ImageView(activity);
            img.setImageBitmap(bm);
            img.setAdjustViewBounds(true);
            img.setContentDescription("Снимок вкладки");
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
            lp.topMargin = activity.dp(8);
            container.addView(img, lp);
        } else {
            // An empty error string is replaced by a fixed fallback phrase. Null bytes also take
            // this path.
            titleView.setText("Снимок не открыть: " + (error.length() == 0 ? "нет ответа" : error));
        }
        return Success.INSTANCE;
    }
}
