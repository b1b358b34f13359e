// Stand-in for the PDF SDK, which no registry serves; the controller of the annotation creation mode,
// handed to the toolbar and inspector that show it.
package o;

public interface AnnotationCreationCallback {
}
