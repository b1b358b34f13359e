// Stand-in for the PDF SDK, which no registry serves; a change made to an annotation.
package o;

public class AnnotationModification {
}
