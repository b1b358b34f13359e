/*
 * Base for annotations drawn from a list of points with two line ends. getPoints and getLineEnds
 * read keys 103 and 102 through properties.a; setLineEnds writes key 102. getMinimumSize grows a
 * default 128 by 128 box to fit three times the halfLineWidth value and the rectangles tm.a gives
 * for each line end. onBoundsChanged gets a matrix from wp.a for the old and new bounds and,
 * unless it is the identity, stores moved copies of the points without core sync.
 */
package o;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.q1;
import com.pspdfkit.internal.tm;
import com.pspdfkit.internal.wp;
import com.pspdfkit.utils.Size;

import java.util.ArrayList;
import java.util.List;

public abstract class LineAnnotationBase extends AnnotationBase {

    /**
     * Floor for the minimum size, and the size returned outright when fewer than two points exist.
     */
    private static final Size DEFAULT_BOUNDS_SIZE = new Size(128, 128);

    LineAnnotationBase(int n) {
        super(n);
    }

    /**
     * Both ends must be non-null; the list keeps the order start end, then end end, which
     * getLineEnds relies on when it reads index 0 and index 1.
     */
    protected void setLineEnds(LineEndType lineEndType, LineEndType lineEndType2) {
        ik.a(lineEndType, "lineEnd1", "Line ends may not be null.");
        ik.a(lineEndType2, "lineEnd2", "Line ends may not be null.");
        ArrayList<LineEndType> lineEnds = new ArrayList<LineEndType>(2);
        lineEnds.add(lineEndType);
        lineEnds.add(lineEndType2);
        this.properties.a(102, lineEnds);
        // The native object is updated only after the new list has been passed to properties.a.
        this.internalAnnotation.synchronizeToNativeObjectIfAttached();
    }

    /**
     * Each dimension is the largest of 128, three times halfLineWidth, and the sorted line-end
     * rectangles. For example, if tm.a returns 100, halfLineWidth is 50 and 3 × 50 = 150 beats
     * 128, so both sides start at 150.
     */
    @Override
    public final Size getMinimumSize() {
        androidx.core.util.Pair<LineEndType, LineEndType> lineEnds = this.getLineEnds();
        List<PointF> list = this.getPoints();
        if (list == null || list.size() < 2) {
            return DEFAULT_BOUNDS_SIZE;
        }
        // Grows the default size to fit the line width and both line end shapes.
        float halfLineWidth = tm.a(this) / 2.0f;
        float minWidth = Math.max(DEFAULT_BOUNDS_SIZE.width, 3.0f * halfLineWidth);
        float minHeight = Math.max(DEFAULT_BOUNDS_SIZE.height, 3.0f * halfLineWidth);
        // A missing key 101 falls back to a scale of 1.
        float lineEndScale = this.properties.a(101, Float.valueOf(1.0f)).floatValue();
        if (lineEnds.first != LineEndType.NONE) {
            RectF rectF = tm.a(list.get(0), list.get(1), (LineEndType)lineEnds.first, lineEndScale);
            // sort() makes left ≤ right and top ≤ bottom, so width() and height() are not
            // negative.
            rectF.sort();
            minWidth = Math.max(minWidth, rectF.width());
            minHeight = Math.max(minHeight, rectF.height());
        }
        if (lineEnds.second != LineEndType.NONE) {
            RectF rectF = tm.a(list.get(list.size() - 1), list.get(list.size() - 2), (LineEndType)lineEnds.second, lineEndScale);
            rectF.sort();
            minWidth = Math.max(minWidth, rectF.width());
            minHeight = Math.max(minHeight, rectF.height());
        }
        return new Size(minWidth, minHeight);
    }

    /**
     * The superclass sees the bounds before any inset, because its call comes first.
     */
    @Override
    public final void onBoundsChanged(RectF oldBounds, RectF newBounds) {
        super.onBoundsChanged(oldBounds, newBounds);
        // The matrix is computed on the bounds inset by half the line width; the insets are undone afterwards.
        float halfLineWidth = tm.a(this) / 2.0f;
        // RectF.inset moves left and right inward by halfLineWidth and shifts top and bottom by
        // -halfLineWidth, changing the caller's rectangles in place.
        oldBounds.inset(halfLineWidth, -halfLineWidth);
        newBounds.inset(halfLineWidth, -halfLineWidth);
        Matrix matrix = wp.a(oldBounds, newBounds);
        // These insets exactly undo the two above, so the caller gets back the bounds it passed
        // in.
        oldBounds.inset(-halfLineWidth, halfLineWidth);
        newBounds.inset(-halfLineWidth, halfLineWidth);
        if (matrix.isIdentity()) {
            return;
        }
        List<PointF> points = this.getPoints();
        if (points == null || points.isEmpty()) {
            return;
        }
        // The copies, not the PointF objects from getPoints, are handed to wp.a and then stored.
        ArrayList<PointF> transformedPoints = new ArrayList<PointF>(points.size());
        for (PointF point : points) {
            transformedPoints.add(new PointF(point.x, point.y));
        }
        wp.a(transformedPoints, matrix);
        this.internalAnnotation.setPointsWithoutCoreSync(transformedPoints);
    }

    /**
     * Never returns null: a missing key 103 yields a new empty list.
     */
    public List<PointF> getPoints() {
        List<PointF> points = this.properties.a(103, List.class);
        if (points == null) {
            return new ArrayList<PointF>();
        }
        return points;
    }

    /**
     * A missing or empty list gives (NONE, NONE); a one-element list [X] gives (X, NONE).
     */
    protected androidx.core.util.Pair<LineEndType, LineEndType> getLineEnds() {
        List list = this.properties.a(102, ArrayList.class);
        if (list == null || list.size() == 0) {
            return new androidx.core.util.Pair<LineEndType, LineEndType>(LineEndType.NONE, LineEndType.NONE);
        }
        LineEndType lineEndType = (LineEndType)list.get(0);
        LineEndType lineEndType2 = list.size() > 1 ? (LineEndType)list.get(1) : LineEndType.NONE;
        return new androidx.core.util.Pair<LineEndType, LineEndType>(lineEndType, lineEndType2);
    }

    LineAnnotationBase(q1 data, boolean flag) {
        super(data, flag);
    }
}
