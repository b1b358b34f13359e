// Stand-in for the PDF SDK, which no registry serves; the controller of the annotation selection
// (the stand-in selects through PdfFragment.selectAnnotation).
package o;

public interface SelectionController {
}
