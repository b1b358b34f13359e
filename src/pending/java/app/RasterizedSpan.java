/*
 * A text span drawn by a GlyphRasterizer and scaled to the paint's line height. getSize reads the
 * paint's font metrics, derives a scale from them, and stores the scaled height and width. It
 * passes the paint's metrics on to the caller and returns the scaled width.
 */
package app;

import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public abstract class RasterizedSpan extends ReplacementSpan {
    private final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    private final GlyphRasterizer rasterizer;
    private float scale = 1.0f;
    /**
     * Both scaled values stay -1 until getSize has run, so getScaledSize returns -1 before the
     * first layout.
     */
    private short scaledSize = -1;
    private short scaledHeight = -1;

    final int getScaledSize() {
        return this.scaledSize;
    }

    public final GlyphRasterizer getRasterizer() {
        return this.rasterizer;
    }

    RasterizedSpan(GlyphRasterizer glyphRasterizer) {
        if (glyphRasterizer != null) {
            this.rasterizer = glyphRasterizer;
            return;
        }
        // The rasterizer is required, because getSize divides by its height and reads its width.
        throw new NullPointerException("rasterizer cannot be null");
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        paint.getFontMetricsInt(this.fontMetrics);
        // Scale the glyph so that its height matches the line height of the paint
        this.scale = ((float) Math.abs(this.fontMetrics.descent - this.fontMetrics.ascent)) / this.rasterizer.getHeight();
        // For example, ascent -40 and descent 10 give a line height of 50. A rasterizer height of
        // 100 gives a scale of 0.5, so the scaled height is 50, and a width of 80 gives a scaled
        // size of 40.
        this.scaledHeight = (short) ((int) (this.rasterizer.getHeight() * this.scale));
        this.scaledSize = (short) ((int) (this.rasterizer.getWidth() * this.scale));
        // The caller's metrics may be null. When present, they receive the paint's own values, so
        // the span does not change the line's height.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = this.fontMetrics.ascent;
            fontMetricsInt.descent = this.fontMetrics.descent;
            fontMetricsInt.top = this.fontMetrics.top;
            fontMetricsInt.bottom = this.fontMetrics.bottom;
        }
        return this.scaledSize;
    }
}
