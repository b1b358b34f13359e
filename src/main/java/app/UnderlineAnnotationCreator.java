/*
 * Text-markup creator whose getAnnotationType reports underline. It is built either from a page
 * index and that page's text rectangles, or from two arguments forwarded unchanged to the
 * superclass.
 */
package app;

import o.TextRectsFormatter;
import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationType;

import java.util.List;

public final class UnderlineAnnotationCreator extends TextRectsFormatter {
    public UnderlineAnnotationCreator(int pageIndex, List<RectF> textBounds) {
        super(pageIndex);
        setRects(textBounds);
    }

    public UnderlineAnnotationCreator(com.pspdfkit.internal.q1 session, boolean forceInternalUiController) {
        super(session, forceInternalUiController);
    }

    @Override
    public final AnnotationType getAnnotationType() {
        return AnnotationType.UNDERLINE;
    }
}
