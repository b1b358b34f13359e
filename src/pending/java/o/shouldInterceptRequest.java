/*
 * Draws a filled horizontal band across each line it spans, centered vertically, in the style's
 * color and thickness, without indenting the text.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class shouldInterceptRequest implements LeadingMarginSpan {
    private final Rect bulletRect = CrashlyticsReport.getScratchRect();
    private final Paint bulletPaint = CrashlyticsReport.getScratchPaint();
    private final otc_publisher_callbacks_user_data_get style;

    public shouldInterceptRequest(otc_publisher_callbacks_user_data_get style) {
        this.style = style;
    }

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // Example: top 10 and bottom 30 give a center of 20.
        int centerY = top + (bottom - top) / 2;
        // Copying the text paint first gives the scratch paint the text's settings before color,
        // style and width are overridden.
        this.bulletPaint.set(paint);
        otc_publisher_callbacks_user_data_get style = this.style;
        Paint linePaint = this.bulletPaint;
        // Example: with no color set and a paint color of 0xFF336699, the band uses 0x19336699,
        // the same RGB at alpha 0x19.
        int color = style.accessconstructMessage;
        // Without an explicit color, the current paint color is used at low opacity.
        linePaint.setColor(color == 0 ? linePaint.getColor() & 0xffffff | 0x19000000 : color);
        linePaint.setStyle(Paint.Style.FILL);
        int strokeWidth = style.updateHead;
        // A negative width keeps the stroke width copied from the text paint.
        if (strokeWidth >= 0) {
            linePaint.setStrokeWidth(strokeWidth);
        }
        // Rounds the stroke width to a whole number, halves it and rounds again: a width of 3.0
        // gives 3, then 1.5, then 2, so the band is 4 pixels tall.
        int halfHeight = (int) ((int) (this.bulletPaint.getStrokeWidth() + 0.5F) / 2.0F + 0.5F);
        int right;
        // For positive dir the band goes right from x; otherwise it spans from one canvas width
        // left of x up to x.
        if (dir > 0) {
            right = canvas.getWidth();
        } else {
            int left = x - canvas.getWidth();
            right = x;
            x = left;
        }
        this.bulletRect.set(x, centerY - halfHeight, right, centerY + halfHeight);
        canvas.drawRect(this.bulletRect, this.bulletPaint);
    }

    @Override
    public final int getLeadingMargin(boolean z) {
        // Zero margin leaves the text where it is, so the band is drawn under it.
        return 0;
    }
}
