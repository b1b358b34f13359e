/*
 * Annotation subclass that reports type LINK. Bounds changes are ignored, and applyValue just
 * defers to the superclass.
 */
package o;

import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationType;

public class LinkAnnotationBase extends AnnotationBase {

    public LinkAnnotationBase(final com.pspdfkit.internal.q1 q1, final boolean b) {
        super(q1, b);
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.LINK;
    }

    public LinkAnnotationBase(final int value) {
        super(value);
    }

    /**
     * Empty and final, so neither this class nor a subclass reacts to bounds changes here.
     */
    @Override
    public final void onBoundsChanged(final RectF rectF, final RectF rectF2) {
    }

    @Override
    public final void applyValue(final int value) {
        super.applyValue(value);
    }
}
