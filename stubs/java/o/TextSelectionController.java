// Stand-in for the PDF SDK, which no registry serves; the controller of the text selection mode.
package o;

public interface TextSelectionController {
}
