/*
 * Draws laid-out text onto a canvas with an optional background rectangle and one of several edge
 * effects: an outline, a drop shadow, or raised or depressed edges. The constructor reads line
 * spacing and derives a density-scaled edge width. Callers then set the fields, build textLayout
 * and edgeLayout, and call drawText, which treats textPaint as shared, mutable state and clears
 * its shadow afterwards.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

final class TextShadowRenderer {

    int textColor;

    float textSize;

    StaticLayout edgeLayout;

    private final float shadowRadius;

    private final float shadowOffset;

    private final float outlineWidth;

    int parentLeft;

    private final Paint backgroundPaint;

    float linePosition;

    int backgroundColor;

    final float spacingMult;

    float horizontalPosition;

    final float spacingAdd;

    int edgeType;

    CharSequence text;

    Bitmap bitmap;

    Rect bitmapRect;

    Layout.Alignment textAlignment;

    StaticLayout textLayout;

    int parentTop;

    int textTop;

    float widthFraction;

    int textLeft;

    int textPaddingX;

    int parentRight;

    final Paint bitmapPaint;

    final TextPaint textPaint;

    int parentBottom;

    int edgeColor;

    int windowColor;

    int lineType;

    int lineAnchor;

    int positionAnchor;

    float bitmapHeight;

    float scaleFactor;

    float bottomPadding;

    public TextShadowRenderer(Context context) {
        // Reads two attributes, index 0 as a pixel dimension defaulting to 0 and index 1 as a
        // float defaulting to 1.0, and recycles the array once both are read.
        TypedArray attributes = context.obtainStyledAttributes(null, new int[]{16843287, 16843288}, 0, 0);
        this.spacingAdd = (float) attributes.getDimensionPixelSize(0, 0);
        this.spacingMult = attributes.getFloat(1, 1.0f);
        attributes.recycle();
        float densityDpi = (float) context.getResources().getDisplayMetrics().densityDpi;
        // Scales 2 pixels at 160 dpi to the screen density and rounds the result. At 480 dpi this
        // is 2 * 480 / 160 = 6, and the outline width, shadow radius and shadow offset all share
        // that value.
        this.outlineWidth = (float) Math.round((densityDpi * 2.0f) / 160.0f);
        this.shadowRadius = this.outlineWidth;
        this.shadowOffset = this.shadowRadius;
        this.textPaint = new TextPaint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setSubpixelText(true);
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.bitmapPaint = new Paint();
        this.bitmapPaint.setAntiAlias(true);
        this.bitmapPaint.setFilterBitmap(true);
    }

    final void drawText(Canvas canvas) {
        Layout layout = this.textLayout;
        Layout edgeLayout = this.edgeLayout;
        if (layout != null) {
            if (edgeLayout != null) {
                int save = canvas.save();
                // All drawing happens in text coordinates, and restoreToCount at the end undoes
                // this translation.
                canvas.translate((float) this.textLeft, (float) this.textTop);
                if (Color.alpha(this.backgroundColor) > 0) {
                    this.backgroundPaint.setColor(this.backgroundColor);
                    // The background extends textPaddingX beyond each side of the layout's width,
                    // covers its full height, and is skipped when fully transparent.
                    canvas.drawRect((float) (-this.textPaddingX), 0.0f, (float) (layout.getWidth() + this.textPaddingX), (float) layout.getHeight(), this.backgroundPaint);
                }
                // Draw the edge effect selected by edgeType before the text itself.
                int edgeType = this.edgeType;
                if (edgeType == 1) {
                    this.textPaint.setStrokeJoin(Paint.Join.ROUND);
                    this.textPaint.setStrokeWidth(this.outlineWidth);
                    this.textPaint.setColor(this.edgeColor);
                    this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    // The outline is the edge layout drawn with a stroked paint beneath the main
                    // text.
                    edgeLayout.draw(canvas);
                } else if (edgeType == 2) {
                    this.textPaint.setShadowLayer(this.shadowRadius, this.shadowOffset, this.shadowOffset, this.edgeColor);
                } else if (edgeType == 3 || edgeType == 4) {
                    boolean raised = false;
                    if (edgeType == 3) {
                        raised = true;
                    }
                    int bottomRightColor = -1;
                    // Type 3 puts -1 on the top-left shadow and the edge color on the
                    // bottom-right; type 4 swaps them.
                    int topLeftColor = raised ? -1 : this.edgeColor;
                    if (raised) {
                        bottomRightColor = this.edgeColor;
                    }
                    // Each shadow is offset by half the radius toward opposite corners, for
                    // example 3 pixels for a radius of 6.
                    float offset = this.shadowRadius / 2.0f;
                    this.textPaint.setColor(this.textColor);
                    this.textPaint.setStyle(Paint.Style.FILL);
                    this.textPaint.setShadowLayer(this.shadowRadius, -offset, -offset, topLeftColor);
                    edgeLayout.draw(canvas);
                    // The second shadow stays on textPaint for the main layout draw that follows.
                    this.textPaint.setShadowLayer(this.shadowRadius, offset, offset, bottomRightColor);
                }
                // Resets the color and fill style, because the outline case left a stroke style
                // and the edge color on the paint.
                this.textPaint.setColor(this.textColor);
                this.textPaint.setStyle(Paint.Style.FILL);
                layout.draw(canvas);
                // Clears the shadow so the next call starts without one.
                this.textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
                canvas.restoreToCount(save);
            }
        }
    }
}
