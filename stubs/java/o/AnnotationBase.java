// Stand-in for the PDF SDK, which no registry serves; an annotation on a page: its type, properties, id,
// text and bounds.
package o;

import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationType;

import java.util.Date;
import java.util.UUID;

public abstract class AnnotationBase {
    public final AnnotationProperties properties = new AnnotationProperties();
    private final AnnotationType annotationType;
    private final String uuid = UUID.randomUUID().toString();
    private final RectF bounds = new RectF();
    private String contents;

    protected AnnotationBase(AnnotationType annotationType, int pageIndex, RectF bounds) {
        this.annotationType = annotationType;
        this.bounds.set(bounds);
        properties.a(1, (Object) pageIndex);
        properties.a(7, new Date());
    }

    public AnnotationType getAnnotationType() {
        return annotationType;
    }

    public String getUuid() {
        return uuid;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    /** The bounds on the page, copied into the given rectangle or a new one. */
    public RectF getBounds(RectF out) {
        RectF result = out != null ? out : new RectF();
        result.set(bounds);
        return result;
    }
}
