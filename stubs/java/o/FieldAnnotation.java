// Stand-in for the PDF SDK, which no registry serves; an annotation of a document as its annotation
// store hands it out (an ink or stamp signature over a signature field).
package o;

public interface FieldAnnotation {
}
