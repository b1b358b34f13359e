/*
 * Polygon annotation built on the line-shape base. It is created either from a vertex list or from
 * an existing property dictionary, reports POLYGON as its type, and leaves both line ends as NONE
 * by default. Copies are rebuilt from the current model's properties.
 */
package app;

import o.AnnotationBase;
import android.graphics.PointF;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.LineEndType;

public class PolygonShapeAnnotation extends LineShapeAnnotation {
    /**
     * The vertex list goes to ik.a with the label "points" before being stored as property 103.
     */
    public PolygonShapeAnnotation(int id, java.util.List<PointF> vertices) { super(id); com.pspdfkit.internal.ik.a((Object) vertices,"points"); this.properties.a(103, vertices); }

    public PolygonShapeAnnotation(com.pspdfkit.internal.q1 arrayDictionary, boolean isInherited) { super(arrayDictionary,isInherited); }

    @Override
    public final AnnotationType getType() { return AnnotationType.POLYGON; }

    @Override
    protected final androidx.core.util.Pair<LineEndType, LineEndType> getDefaultLineEnds() { return androidx.core.util.Pair.create(LineEndType.NONE,LineEndType.NONE); }

    @Override
    final AnnotationBase copy() { AnnotationBase annotation=new PolygonShapeAnnotation(new com.pspdfkit.internal.q1(this.model.getProperties()),true); annotation.model.prepareForCopy(); return annotation; }
}
