// Stand-in for the PDF SDK, which no registry serves; the annotation editing mode's controller as the
// property inspector sees it: the selected annotation, the mode's listeners and the inspector
// controller bound to it.
package o;

public interface AnnotationHost {
    AnnotationBase getCurrentlySelectedAnnotation();

    AnnotationEditingManager getAnnotationManager();

    void bindAnnotationInspectorController(InspectorContract controller);

    void unbindAnnotationInspectorController();
}
