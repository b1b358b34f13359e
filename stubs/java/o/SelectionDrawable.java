// Stand-in for the PDF SDK, which no registry serves; the overlay of a selectable item: a rounded frame
// around its bounds (filled and outlined with the shared paints), with round handles at its corners
// while it is selected.
package o;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;

public class SelectionDrawable extends app.TransformableDrawable {
    public static final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    static {
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    private final SelectableItem item;
    public final boolean isSelected;
    public float cornerRadius;
    public float borderPadding;
    public float handleRadius;
    public int handleFillColor;
    public int handleBorderColor;
    public float handleBorderWidth;
    public int annotationSize;
    private final RectF frame = new RectF();

    public SelectionDrawable(SelectableItem item, boolean isSelected) {
        this.item = item;
        this.isSelected = isSelected;
    }

    @Override
    public void transform(Matrix matrix) {
        super.transform(matrix);
        frame.set(item.bounds);
        matrix.mapRect(frame);
        frame.inset(-borderPadding, -borderPadding);
        setBounds((int) frame.left, (int) frame.top, (int) Math.ceil(frame.right), (int) Math.ceil(frame.bottom));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(frame, cornerRadius, cornerRadius, fillPaint);
        canvas.drawRoundRect(frame, cornerRadius, cornerRadius, strokePaint);
        if (isSelected) {
            float[] corners = {frame.left, frame.top, frame.right, frame.top, frame.left, frame.bottom, frame.right, frame.bottom};
            for (int i = 0; i < corners.length; i += 2) {
                handlePaint.setStyle(Paint.Style.FILL);
                handlePaint.setColor(handleFillColor);
                canvas.drawCircle(corners[i], corners[i + 1], handleRadius, handlePaint);
                handlePaint.setStyle(Paint.Style.STROKE);
                handlePaint.setColor(handleBorderColor);
                handlePaint.setStrokeWidth(handleBorderWidth);
                canvas.drawCircle(corners[i], corners[i + 1], handleRadius, handlePaint);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
