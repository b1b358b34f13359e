/*
 * Paints a corner badge: each draw stretches the drawable over the whole canvas, fills the
 * triangle above the diagonal from top-right to bottom-left, then strokes two lines forming a
 * checkmark. Every position and the stroke width scale from the bounds using integer division. Any
 * null constructor argument keeps that color's default.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws a filled triangle over the top-left half of its bounds, with a checkmark
 * made of two strokes on top of it.
 */
public final class CheckmarkCornerDrawable extends Drawable {


    private int fillColor;
    /**
     * Default -1 has every ARGB bit set, which is opaque white.
     */
    private int checkColor;

    public CheckmarkCornerDrawable() {
        super();
        fillColor = Color.parseColor("#fb4f15");
        checkColor = -1;
    }


    public CheckmarkCornerDrawable(Integer fillColor, Integer checkColor) {
        this.fillColor = Color.parseColor("#fb4f15");
        this.checkColor = -1;

        // A null leaves the default assigned just above, so either color can be overridden alone.
        if (fillColor != null)
            this.fillColor = fillColor;
        if (checkColor != null)
            this.checkColor = checkColor;
    }


    @Override
    public void draw(Canvas canvas) {

        // Bounds are reset to the canvas on every draw, so caller-set bounds are ignored. Left
        // stays 0, which lets the code below treat right and bottom as width and height.
        setBounds(0, 0, canvas.getWidth(), canvas.getHeight());


        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setColor(fillColor);
        int canvasX = getBounds().right - getBounds().left;
        int canvasY = getBounds().bottom - getBounds().top;
        Point topLeftOfCanvas = new Point(0, 0);
        Point topRightOfCanvas = new Point(canvasX, 0);
        Point bottLeftCanvas = new Point(0, canvasY);
        Path mPath = new Path();


        // No explicit close is needed, because filling the path closes it back to the origin.
        mPath.moveTo(topLeftOfCanvas.x, topLeftOfCanvas.y);
        mPath.lineTo(topRightOfCanvas.x, topRightOfCanvas.y);
        mPath.lineTo(bottLeftCanvas.x, bottLeftCanvas.y);
        canvas.drawPath(mPath, mPaint);


        Paint mPen = new Paint();
        mPen.setColor(checkColor);
        mPen.setAntiAlias(true);
        // A tenth of the width, truncated: a 100-wide canvas gives 10.
        mPen.setStrokeWidth(getBounds().right / 10);
        mPen.setStyle(Paint.Style.STROKE);


        // Checkmark vertex: (30, 45) on a 100x100 canvas.
        int originX = getBounds().centerX() - getBounds().right / 5;
        int originY = getBounds().centerY() - getBounds().bottom / 20;

        int horizontalLineEndingX = originX - getBounds().right / 7;
        int verticalLineEndingY = originY - getBounds().bottom / 7;

        Point lineAEnd = new Point(horizontalLineEndingX, verticalLineEndingY);
        // On 100x100 the long arm runs from (25, 45) to (55, 20) and the short arm from (30, 45)
        // to (16, 31). The two arms overlap at the joint.
        Point lineBEnd = new Point(originX + getBounds().right / 4, originY - getBounds().bottom / 4);
        Point linebBegin = new Point(originX - getBounds().right / 20, originY);
        Point linecBegin = new Point(originX, originY);


        canvas.drawLine(linecBegin.x, linecBegin.y, lineAEnd.x, lineAEnd.y, mPen);
        canvas.drawLine(linebBegin.x, linebBegin.y, lineBEnd.x, lineBEnd.y, mPen);

    }

    @Override
    public void setAlpha(int alpha) {


    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
