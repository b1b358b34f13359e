/*
 * AnnotationAction that passes its constructor arguments to the superclass unchanged and reports
 * the SCREEN annotation type.
 */
package o;

import com.pspdfkit.annotations.AnnotationType;

public class ScreenAnnotationAction extends AnnotationAction {

    public ScreenAnnotationAction(com.pspdfkit.internal.q1 dismissCallback, boolean buildMetadata, String subject) {
        super(dismissCallback, buildMetadata, subject);
    }

    @Override
    public final AnnotationType getAnnotationType() {
        return AnnotationType.SCREEN;
    }
}
