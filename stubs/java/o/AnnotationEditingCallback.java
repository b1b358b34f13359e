// Stand-in for the PDF SDK, which no registry serves; the controller of the annotation editing mode.
package o;

public interface AnnotationEditingCallback {
}
