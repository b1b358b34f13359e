/*
 * Annotation base that exposes its stored quadrilaterals as a list of RectF and stores rectangles
 * back as quadrilaterals. Reading builds one RectF per stored quadrilateral from its eight
 * coordinates. Writing builds one quadrilateral per rectangle from the rectangle's edges and
 * replaces the stored list with the result.
 */
package app;

import o.AnnotationBase;
import android.graphics.RectF;

import com.pspdfkit.internal.cd;
import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.lf;
import com.pspdfkit.internal.q1;
import com.pspdfkit.internal.rk;

import java.util.ArrayList;
import java.util.List;

public abstract class RectAnnotationBase extends AnnotationBase {
    RectAnnotationBase(int i) {
        super(i);
    }

    RectAnnotationBase(q1 annotationSource, boolean flag) {
        super(annotationSource, flag);
    }

    public final List<RectF> getRects() {
        List<rk> quadrilaterals = this.annotationData.getQuadrilaterals();
        if (quadrilaterals == null) {
            // When there are no stored quadrilaterals, the result is a fresh empty list, not null.
            return new ArrayList<>();
        }
        ik.a((Object) quadrilaterals, "quads");
        // One rectangle is produced per quadrilateral, in the same order.
        ArrayList<RectF> rects = new ArrayList<>(quadrilaterals.size());
        for (rk quad : quadrilaterals) {
            ik.a(quad, "quad");
            // Bounding box of the quadrilateral's four corners.
            rects.add(new RectF(lf.b(quad.a, quad.c, quad.e, quad.g), lf.a(new float[]{quad.b, quad.d, quad.f, quad.h}), lf.a(new float[]{quad.a, quad.c, quad.e, quad.g}), lf.b(new float[]{quad.b, quad.d, quad.f, quad.h})));
        }
        return rects;
    }

    public final void setRects(List<RectF> list) {
        ik.a(list, "rects", "Annotation rectangles may not be null.");
        // Every element is checked in a first pass, before any quadrilateral is built or stored.
        for (RectF rect : list) {
            ik.a(rect, "rects", "Annotation rectangles may not contain a null element");
        }
        cd data = this.annotationData;
        ik.a((Object) list, "rects");
        ArrayList<rk> quads = new ArrayList<>(list.size());
        for (RectF rect : list) {
            ik.a(rect, "rect");
            float left = rect.left;
            float top = rect.top;
            float right = rect.right;
            float bottom = rect.bottom;
            // Coordinates are passed as left,top, right,top, left,bottom, right,bottom, so a rect
            // (10, 20, 110, 70) becomes (10,20, 110,20, 10,70, 110,70).
            quads.add(new rk(left, top, right, top, left, bottom, right, bottom));
        }
        data.setQuadrilaterals(quads);
    }

    @Override
    public final boolean updateHead() {
        return false;
    }
}
