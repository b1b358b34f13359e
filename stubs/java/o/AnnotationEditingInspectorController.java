// Stand-in for the PDF SDK, which no registry serves; binds the annotation editing controller to
// the property panel.
package o;

public interface AnnotationEditingInspectorController {
    void bind(AnnotationEditingCallback controller);

    void unbind();
}
