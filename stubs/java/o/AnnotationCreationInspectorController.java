// Stand-in for the PDF SDK, which no registry serves; binds the annotation creation controller to
// the property panel.
package o;

public interface AnnotationCreationInspectorController {
    void bind(AnnotationCreationCallback controller);

    void unbind();
}
