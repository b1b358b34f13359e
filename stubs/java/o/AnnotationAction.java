// Stand-in for the PDF SDK, which no registry serves; the base of annotations that run an action,
// read from their record with the action's named resource.
package o;

import com.pspdfkit.internal.q1;

public abstract class AnnotationAction extends AnnotationBase {
    protected AnnotationAction(q1 record, boolean fromCopy, String resource) {
        super(record, fromCopy);
        if (resource != null) {
            internal.setAnnotationResource(resource);
        }
    }
}
