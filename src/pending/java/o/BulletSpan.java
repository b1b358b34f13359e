/*
 * Leading-margin span reserving a margin of the configured text size and drawing a filled bar in
 * it, sized and coloured from the config or from the text paint.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class BulletSpan implements LeadingMarginSpan {
    private final SpanConfig config;
    private final Paint paint = CrashlyticsReport.aOh_();
    private final Rect rect = CrashlyticsReport.aOi_();

    public BulletSpan(SpanConfig config2) {
        config = config2;
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        return config.textSize;
    }

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint2, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // Without configured values, use a quarter of the text size and a translucent text colour
        int bulletWidth = config.bulletWidth == 0 ? (int) ((((float) config.textSize) * 0.25f) + 0.5f) : config.bulletWidth;
        paint.set(paint2);
        SpanConfig spanConfig = config;
        Paint paint3 = paint;
        // Copying the line's paint first lets this default keep the text colour's RGB bits, while
        // the OR replaces the dropped alpha byte.
        int color = spanConfig.color == 0 ? (paint3.getColor() & 16777215) | 419430400 : spanConfig.color;
        Paint.Style style = Paint.Style.FILL;
        paint3.setStyle(style);
        paint3.setColor(color);
        // The bar sits one width from x toward dir and is one width wide: textSize 40 gives width
        // 10 (10.5 truncated), so x=0, dir=1 draws 10..20, and min/max keeps the edges ordered
        // when dir=-1.
        int start2 = (dir * bulletWidth) + x;
        int end2 = (dir * bulletWidth) + start2;
        rect.set(Math.min(start2, end2), top, Math.max(start2, end2), bottom);
        canvas.drawRect(rect, paint);
    }
}
