// Stand-in for the PDF SDK, which no registry serves; the base of the text markup annotations
// (squiggly and the like), over the marked text's rectangles.
package o;

import com.pspdfkit.internal.q1;

public abstract class MarkupAnnotationBase extends TextRectsBase {
    protected MarkupAnnotationBase(int pageIndex) {
        super(pageIndex);
    }

    protected MarkupAnnotationBase(q1 record, boolean fromCopy) {
        super(record, fromCopy);
    }
}
