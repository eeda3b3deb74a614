/*
 * Small glyph of the internet route in the page menu: a globe, reached directly ("direct") or
 * through another device ("device", drawn as a phone linked to the globe).
 */
package dev.syrovo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public final class RouteGlyphView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mode = "direct";

    public RouteGlyphView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
    }

    public final void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public final void setMode(String mode) {
        this.mode = mode == null ? "direct" : mode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float stroke = Math.max(1.5f, h / 12);
        paint.setStrokeWidth(stroke);
        boolean device = mode.equals("device");
        float r = Math.min(h, device ? w * 0.55f : w) / 2 - stroke;
        float cx = device ? w - r - stroke : w / 2, cy = h / 2;
        canvas.drawCircle(cx, cy, r, paint);
        canvas.drawLine(cx - r, cy, cx + r, cy, paint);
        canvas.drawOval(cx - r / 2, cy - r, cx + r / 2, cy + r, paint);
        if (device) {
            float pw = w * 0.18f, ph = h * 0.5f;
            canvas.drawRoundRect(stroke, cy - ph / 2, stroke + pw, cy + ph / 2, stroke, stroke, paint);
            canvas.drawLine(stroke + pw, cy, cx - r, cy, paint);
        }
    }
}
