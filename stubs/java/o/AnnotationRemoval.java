// Stand-in for the PDF SDK, which no registry serves; the removal of an annotation.
package o;

public class AnnotationRemoval {
}
