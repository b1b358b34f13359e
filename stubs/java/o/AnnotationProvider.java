// Stand-in for the PDF SDK, which no registry serves; the annotations of a document, kept in memory; adding
// one marks the document modified.
package o;

import com.pspdfkit.annotations.AnnotationType;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public final class AnnotationProvider {
    private final List<AnnotationBase> annotations = new ArrayList<>();
    private final Runnable onChange;

    public AnnotationProvider(Runnable onChange) {
        this.onChange = onChange;
    }

    public List<AnnotationBase> getAllAnnotationsOfType(EnumSet<AnnotationType> types) {
        List<AnnotationBase> result = new ArrayList<>();
        for (AnnotationBase annotation : annotations) {
            if (types.contains(annotation.getAnnotationType())) {
                result.add(annotation);
            }
        }
        return result;
    }

    public void addAnnotationToPage(AnnotationBase annotation) {
        annotations.add(annotation);
        onChange.run();
    }
}
