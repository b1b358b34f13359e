/*
 * Draws a filled shape with an optional outline and one line of text centred inside it. A Builder
 * collects style settings through StyleBuilder, then switches to TextStep. The build call in
 * TextStep fixes the shape as an oval, stores the text and fill colour, and hands the builder to
 * the constructor. The constructor copies these settings into two paints, one for text and one for
 * the outline. On each draw, after the superclass fills the shape, those paints draw the outline
 * and the text.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;

public final class ComposableForTab extends ShapeDrawable {
    private final float cornerRadius;
    private final int fillColor;
    private final int height;
    private final String text;
    private final Paint textPaint;
    private final int textSize;
    private final int width;
    private final int strokeWidth;
    private final Paint strokePaint;
    private final RectShape shape;

    public interface StyleBuilder {
        StyleBuilder withDefaultTextSize();

        StyleBuilder setHeight(int height);

        StyleBuilder setWidth(int width);

        StyleBuilder setTextColor(int textColor);

        StyleBuilder withStroke();

        TextStep toTextStep();
    }

    /**
     * Implements both steps and returns itself from each, so the style and text stages share one
     * set of fields. A value of -1 for width, height or text size means draw takes it from the
     * drawing bounds instead.
     */
    public static final class Builder implements StyleBuilder, TextStep {
        RectShape shape = new RectShape();
        public int textColor = Color.WHITE;
        String text = "";
        int fillColor = Color.GRAY;
        int width = -1;
        int height = -1;
        int strokeWidth = 0;
        public float cornerRadius;
        Typeface typeface;
        int textSize;
        boolean boldText;
        boolean enabled;

        public Builder(byte b) {
            this();
        }

        private Builder() {
            typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
            textSize = -1;
            boldText = false;
            enabled = false;
        }

        @Override
        public StyleBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        @Override
        public StyleBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        @Override
        public StyleBuilder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        @Override
        public StyleBuilder withStroke() {
            // A 2-pixel outline; draw insets its rectangle by 1 so the stroke stays inside the
            // bounds.
            this.strokeWidth = 2;
            return this;
        }

        @Override
        public StyleBuilder withDefaultTextSize() {
            this.textSize = 39;
            return this;
        }

        @Override
        public ComposableForTab build(String text, int color) {
            // Replaces whatever shape was set, so every drawable built here is an oval and draw
            // takes its oval branch for the outline.
            shape = new OvalShape();
            fillColor = color;
            this.text = text;
            return new ComposableForTab(this, (byte) 0);
        }

        @Override
        public StyleBuilder backToStyle() {
            return this;
        }

        @Override
        public TextStep toTextStep() {
            return this;
        }
    }

    public interface TextStep {
        ComposableForTab build(String text, int color);

        StyleBuilder backToStyle();
    }

    ComposableForTab(Builder builder, byte b) {
        this(builder);
    }

    private ComposableForTab(Builder builder) {
        super(builder.shape);

        this.shape = builder.shape;
        this.width = builder.width;
        this.height = builder.height;
        this.cornerRadius = builder.cornerRadius;

        final boolean toUpperCase = builder.enabled;

        this.text = builder.text;

        this.fillColor = builder.fillColor;

        this.textSize = builder.textSize;
        this.textPaint = new Paint();
        this.textPaint.setColor(builder.textColor);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setFakeBoldText(builder.boldText);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTypeface(builder.typeface);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setStrokeWidth(builder.strokeWidth);

        this.strokeWidth = builder.strokeWidth;
        this.strokePaint = new Paint();
        // The outline takes the text colour, not the fill colour.
        this.strokePaint.setColor(builder.textColor);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(strokeWidth);

        // The superclass paint fills the shape in super.draw; text and outline use their own
        // paints.
        getPaint().setColor(fillColor);
    }

    @Override
    public void draw(final Canvas canvas) {
        // Fills the shape first so the outline and text are painted over it.
        super.draw(canvas);
        final Rect bounds = getBounds();

        if (strokeWidth > 0) {
            final RectF rect = new RectF(getBounds());
            // Half the stroke width, because a stroke is centred on its path; with width 2 the
            // rectangle shrinks by 1 on each side.
            final int i = strokeWidth / 2;
            rect.inset(i, i);
            if (shape instanceof OvalShape) {
                canvas.drawOval(rect, strokePaint);
            } else if (shape instanceof RoundRectShape) {
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint);
            } else {
                canvas.drawRect(rect, strokePaint);
            }
        }

        // Translating to the bounds' top-left makes text coordinates relative to the drawable;
        // restoreToCount undoes this so later drawing on the canvas sees an unchanged transform.
        final int count = canvas.save();
        canvas.translate(bounds.left, bounds.top);

        // draw text
        final int width = this.width < 0 ? bounds.width() : this.width;
        final int height = this.height < 0 ? bounds.height() : this.height;
        // Example: bounds of 80 by 60 with no explicit sizes give min(80, 60) / 2 = 30.
        final int fontSize = textSize < 0 ? Math.min(width, height) / 2 : textSize;
        textPaint.setTextSize(fontSize);
        // The centre-aligned paint puts the text's middle at width / 2. Ascent is negative, so
        // subtracting the average of descent and ascent moves the baseline down to centre the
        // glyphs. For example, height 60, ascent -28 and descent 8 give 30 + 10 = 40.
        canvas.drawText(
                text,
                width / 2,
                height / 2 - ((textPaint.descent() + textPaint.ascent()) / 2f),
                textPaint);

        canvas.restoreToCount(count);
    }

    @Override
    public void setAlpha(final int alpha) {
        // Alpha and colour filter go to the text paint alone; the fill and outline paints keep
        // their own.
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(final ColorFilter cf) {
        textPaint.setColorFilter(cf);
    }

    @Override
    public int getIntrinsicWidth() {
        // Returns -1 unless setWidth was called, which Drawable treats as no intrinsic size.
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

}
