// Stand-in for the PDF SDK, which no registry serves; the base of text markup annotations: the
// rectangles of the marked text, kept as the record's quadrilaterals, and the page text layout.
package o;

import android.graphics.RectF;

import com.pspdfkit.internal.ld;
import com.pspdfkit.internal.q1;
import com.pspdfkit.internal.rk;

import java.util.ArrayList;
import java.util.List;

public abstract class TextRectsBase extends AnnotationBase {
    /** The text layout of the annotation's page. */
    protected final ld layout = new ld();

    protected TextRectsBase(q1 record, boolean fromCopy) {
        super(record, fromCopy);
    }

    protected TextRectsBase(int pageIndex) {
        super(pageIndex);
    }

    /** Told when the rectangles are laid out again, from the first bounds to the second. */
    public void onLayoutRects(RectF oldBounds, RectF newBounds) {
    }

    /** Whether there are rectangles. */
    public boolean hasContent() {
        return !getRects().isEmpty();
    }

    public List<RectF> getRects() {
        List<rk> quads = annotationData.getQuadrilaterals();
        List<RectF> rects = new ArrayList<>();
        if (quads != null) {
            for (rk quad : quads) {
                rects.add(new RectF(quad.a, quad.b, quad.g, quad.h));
            }
        }
        return rects;
    }

    public void setRects(List<RectF> rects) {
        List<rk> quads = new ArrayList<>(rects.size());
        for (RectF rect : rects) {
            quads.add(new rk(rect.left, rect.top, rect.right, rect.top, rect.left, rect.bottom, rect.right, rect.bottom));
        }
        annotationData.setQuadrilaterals(quads);
    }
}
