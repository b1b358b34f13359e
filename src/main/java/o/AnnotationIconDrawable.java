/*
 * Draws a corner annotation icon: a filled triangle across the top-right half of the canvas, with
 * two stroked lines over it that form a pencil-like mark. The constructor sets the fill and stroke
 * colors, and a null argument keeps the default orange fill or white stroke. Alpha and
 * color-filter calls have no effect.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

public class AnnotationIconDrawable extends Drawable {

    private int fillColor = Color.parseColor("#fb4f15");
    private int strokeColor = Color.WHITE;

    public AnnotationIconDrawable() {
    }

    public AnnotationIconDrawable(Integer fillColor, Integer strokeColor) {
        if (fillColor != null)
            this.fillColor = fillColor;
        if (strokeColor != null)
            this.strokeColor = strokeColor;
    }

    @Override
    public void draw(Canvas canvas) {
        // Bounds are reset to the whole canvas on every draw, so bounds set by a caller are
        // overwritten and every size below is a fraction of the canvas.
        setBounds(0, 0, canvas.getWidth(), canvas.getHeight());

        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setColor(this.fillColor);

        int width = getBounds().right - getBounds().left;
        int height = getBounds().bottom - getBounds().top;

        Point pA = new Point(0, 0);
        Point pB = new Point(width, 0);
        // pC is the bottom-right corner of the canvas.
        Point pC = new Point(width, height);

        Path mPath = new Path();

        // Filling the open path A-B-C closes it implicitly, giving the triangle above the diagonal
        // from top-left to bottom-right.
        mPath.moveTo(pA.x, pA.y);
        mPath.lineTo(pB.x, pB.y);
        mPath.lineTo(pC.x, pC.y);
        canvas.drawPath(mPath, mPaint);

        Paint mPaint2 = new Paint();
        mPaint2.setColor(this.strokeColor);
        mPaint2.setAntiAlias(true);
        // Integer division gives a tenth of the width, so a 100 px canvas gets 10 px lines, and a
        // canvas narrower than 10 px gets width 0, which Paint draws as a hairline.
        mPaint2.setStrokeWidth(getBounds().right / 10);
        mPaint2.setStyle(Paint.Style.STROKE);

        // With 100x100 bounds the pencil point is (50+20, 50-5) = (70, 45), marker1 is (70-16,
        // 45-16) = (54, 29) and marker2 is (70+25, 45-25) = (95, 20).
        Point P_pencilPosition = new Point(getBounds().centerX() + getBounds().right / 5, getBounds().centerY() - getBounds().bottom / 20);
        Point P_marker1 = new Point(P_pencilPosition.x - getBounds().right / 6, P_pencilPosition.y - getBounds().bottom / 6);
        Point P_marker2 = new Point(P_pencilPosition.x + getBounds().right / 4, P_pencilPosition.y - getBounds().bottom / 4);

        canvas.drawLine(P_pencilPosition.x, P_pencilPosition.y, P_marker1.x, P_marker1.y, mPaint2);
        // The second line starts a twentieth of the width left of the pencil point, at (65, 45) in
        // the 100 px example.
        canvas.drawLine(P_pencilPosition.x - getBounds().right / 20, P_pencilPosition.y, P_marker2.x, P_marker2.y, mPaint2);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
