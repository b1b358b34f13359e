/*
 * Drawable that paints two antialiased stroked lines over a background fill, sized from the canvas
 * it is drawn on.
 */
package o;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public final class CloseIconDrawable extends Drawable {
    /**
     * Default stroke colour, replaced only when the Integer constructor receives a non-null value.
     */
    private int strokeColor = -12303292;
    private int backgroundColor = 0;

    @Override
    public final int getOpacity() {
        return 0;
    }

    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    public CloseIconDrawable() {
    }

    public CloseIconDrawable(Integer num) {
        if (num != null) {
            this.strokeColor = num.intValue();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        // Bounds are reset to the full canvas on every draw, so any bounds set earlier are
        // ignored.
        setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        canvas.drawColor(this.backgroundColor);
        Paint paint = new Paint();
        paint.setColor(this.strokeColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width is a tenth of the height, and the joint offset is a quarter of that; on a
        // 200x200 canvas the stroke is 20 and the offset is 5.
        int height = getBounds().height() / 10;
        paint.setStrokeWidth((float) height);
        float centerX = (float) getBounds().centerX();
        int centerY = getBounds().centerY();
        int i = height / 4;
        // The lines run from the top-left corner to just below the centre, and from just above the
        // centre to the bottom-left corner, for example (0,0)-(100,105) and (100,95)-(0,200), so
        // they overlap at the joint.
        canvas.drawLine(0.0f, 0.0f, centerX, (float) (centerY + i), paint);
        canvas.drawLine((float) getBounds().centerX(), (float) (getBounds().centerY() - i), 0.0f, (float) getBounds().height(), paint);
    }
}
