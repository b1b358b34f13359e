/*
 * Strikeout markup annotation: getType() always reports STRIKEOUT, and an instance is built either
 * from a page index and the rects to strike through, or from a source object and flag handed to
 * the superclass.
 */
package o;

import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationType;

import java.util.List;

public final class FirebaseAppUiExecutor extends MarkupAnnotationBase {
    public FirebaseAppUiExecutor(int pageIndex, List<RectF> rects) {
        super(pageIndex);
        setRects(rects);
    }

    @Override
    public final AnnotationType getType() {
        return AnnotationType.STRIKEOUT;
    }

    public FirebaseAppUiExecutor(com.pspdfkit.internal.q1 source, boolean flag) {
        super(source, flag);
    }
}
