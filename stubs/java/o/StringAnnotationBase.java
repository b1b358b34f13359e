// Stand-in for the PDF SDK, which no registry serves; the base of annotations that carry a named
// resource (a media or asset name) besides their record.
package o;

import com.pspdfkit.internal.q1;

public abstract class StringAnnotationBase extends AnnotationBase {
    protected StringAnnotationBase(q1 record, boolean fromCopy, String resource) {
        super(record, fromCopy);
        if (resource != null) {
            internal.setAnnotationResource(resource);
        }
    }
}
