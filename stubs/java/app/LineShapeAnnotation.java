// Stand-in for the PDF SDK, which no registry serves; the base of shape annotations drawn with line
// ends (polygons): their default line ends and their copy.
package app;

import androidx.core.util.Pair;

import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.internal.q1;

import o.AnnotationBase;

public abstract class LineShapeAnnotation extends AnnotationBase {
    protected LineShapeAnnotation(int pageIndex) {
        super(pageIndex);
    }

    protected LineShapeAnnotation(q1 record, boolean fromCopy) {
        super(record, fromCopy);
    }

    /** The line ends a new shape gets. */
    protected abstract Pair<LineEndType, LineEndType> getDefaultLineEnds();

    /** A copy of this shape over a copy of its record. */
    abstract AnnotationBase copy();
}
