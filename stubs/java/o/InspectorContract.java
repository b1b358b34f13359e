// Stand-in for the PDF SDK, which no registry serves; the property inspector controller of the
// annotation editing mode: bound to the mode's controller while it runs.
package o;

public interface InspectorContract {
    void bind(AnnotationEditingCallback host);

    void unbind();

    boolean isBound();

    boolean shouldShowInspector();
}
