// Stand-in for the PDF SDK, which no registry serves; a highlight over text, given as the rectangles it
// covers.
package o;

import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationType;

import java.util.ArrayList;
import java.util.List;

public class HighlightAnnotation extends AnnotationBase {
    private final List<RectF> rects;

    public HighlightAnnotation(int pageIndex, List<RectF> rects) {
        super(AnnotationType.HIGHLIGHT, pageIndex, union(rects));
        this.rects = new ArrayList<>(rects);
    }

    public List<RectF> getRects() {
        return rects;
    }

    private static RectF union(List<RectF> rects) {
        RectF result = new RectF();
        for (RectF rect : rects) {
            result.union(rect);
        }
        return result;
    }
}
