/*
 * Draws a span as an image from its EmojiDrawable or, when the drawable has no image, as the text
 * it covers. getSize reports the width and, for images, rewrites the font metrics so the line fits
 * the image. draw first passes the current text width and text size into the drawable and
 * refreshes it if it is dirty, then paints.
 */
package app;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.ReplacementSpan;

public class EmojiSpan extends ReplacementSpan {
    private final boolean applyStyle;
    private final int baselineOffset;
    public final EmojiDrawable drawable;
    private final TextStyleApplier styleApplier;

    public EmojiSpan(TextStyleApplier textStyleApplier, EmojiDrawable drawable2, boolean applyStyle2) {
        this.styleApplier = textStyleApplier;
        this.drawable = drawable2;
        this.baselineOffset = 0;
        this.applyStyle = applyStyle2;
    }

    @Override // android.text.style.ReplacementSpan
    public int getSize(Paint p, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (this.drawable.image != null) {
            Rect bounds = this.drawable.getBounds();
            // With an image, the line gets bounds.bottom pixels above the baseline and none below
            // it, so the image sits on the baseline.
            if (fm != null) {
                fm.ascent = -bounds.bottom;
                fm.descent = 0;
                fm.top = fm.ascent;
                fm.bottom = 0;
            }
            return bounds.right;
        }
        if (this.applyStyle) {
            this.styleApplier.applyTo(p);
        }
        // Adding 0.5 before the int cast rounds a non-negative width to the nearest value, e.g.
        // 12.6 becomes 13.
        return (int) (p.measureText(text, start, end) + 0.5f);
    }

    @Override // android.text.style.ReplacementSpan
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint p) {
        int textWidth = TextMeasurer.measureWidth(canvas, text);
        float textSize = p.getTextSize();
        // These values are set before refresh so that a dirty drawable rebuilds for the current
        // width and size.
        this.drawable.width = textWidth;
        this.drawable.textSize = textSize;
        if (this.drawable.dirty) {
            this.drawable.refresh();
        }
        if (this.drawable.image != null) {
            Rect bounds = this.drawable.getBounds();
            int save = canvas.save();
            try {
                // Shifts the origin so the drawable's bottom edge meets the line bottom, e.g.
                // bottom 100 and bounds.bottom 30 give a shift of 70; restoreToCount in finally
                // undoes the shift even if drawing throws.
                canvas.translate(x, (float) (bottom - bounds.bottom));
                this.drawable.draw(canvas);
            } finally {
                canvas.restoreToCount(save);
            }
        } else {
            // Centres the text vertically, e.g. top 0, bottom 40, ascent -28 and descent 7 give 20
            // - (-10.5 + 0.5) = 30 as the baseline.
            float f = (float) ((int) ((((float) ((((int) (bottom - top)) / 2) + top)) - (((p.descent() + p.ascent()) / 2.0f) + 0.5f))));
            if (this.applyStyle) {
                this.styleApplier.applyTo(p);
            }
            canvas.drawText(text, start, end, x, f, p);
        }
    }
}
