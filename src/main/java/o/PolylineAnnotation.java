/*
 * The polyline annotation type, built on the line-annotation base. A new instance checks its point
 * list and stores it under property 103 for its page. A copy is rebuilt from a q1 made from the
 * current properties and is flagged as a copy. The line-end accessors only delegate to the base
 * class and are marked final here.
 */
package o;

import android.graphics.PointF;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.q1;

import java.util.List;

public class PolylineAnnotation extends LineAnnotationBase {

    @Override
    final AnnotationBase createCopy() {
        // The new core gets prepareForCopy only after construction with the copy flag, so the copy
        // starts from this annotation's properties.
        AnnotationBase polylineAnnotation = new PolylineAnnotation(new q1(this.core.getProperties()), true);
        polylineAnnotation.core.prepareForCopy();
        return polylineAnnotation;
    }

    public PolylineAnnotation(int pageIndex, List<PointF> points) {
        super(pageIndex);
        ik.a((Object) points, "points");
        propertyManager.a(103, points);
    }

    public PolylineAnnotation(q1 properties, boolean fromCopy) {
        super(properties, fromCopy);
    }

    @Override
    public final AnnotationType getType() {
        return AnnotationType.POLYLINE;
    }

    @Override
    public final void setLineEnds(LineEndType lineEnd1, LineEndType lineEnd2) {
        super.setLineEnds(lineEnd1, lineEnd2);
    }

    @Override
    public final androidx.core.util.Pair<LineEndType, LineEndType> getLineEnds() {
        return super.getLineEnds();
    }
}
