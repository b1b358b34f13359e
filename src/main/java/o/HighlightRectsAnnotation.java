/*
 * Highlight annotation that keeps TextRectsFormatter's rect handling and only fixes its type,
 * built from existing annotation data or from a page index plus rectangles.
 */
package o;

import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationType;

import java.util.List;

public class HighlightRectsAnnotation extends TextRectsFormatter {
    public HighlightRectsAnnotation(com.pspdfkit.internal.q1 annotationData, boolean flag) {
        super(annotationData, flag);
    }

    public HighlightRectsAnnotation(int pageIndex, List<RectF> rects) {
        super(pageIndex);
        // The rects are set only after the page-only superclass constructor has run.
        this.setRects(rects);
    }

    @Override
    public final AnnotationType getType() {
        return AnnotationType.HIGHLIGHT;
    }
}
