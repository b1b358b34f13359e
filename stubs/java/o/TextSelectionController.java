// Stand-in for the PDF SDK, which no registry serves; the controller of the text selection mode: the
// current selection, the actions on it and what the document and configuration allow.
package o;

import com.pspdfkit.datastructures.TextSelection;

public interface TextSelectionController {
    /** The current selection, or null. */
    TextSelection getTextSelection();

    void exitActiveMode();

    void highlightSelectedText();

    void searchSelectedText();

    void createLinkAboveSelectedText();

    boolean isTextExtractionEnabledByDocumentPermissions();

    boolean isTextSpeakEnabledByDocumentPermissions();

    boolean isTextHighlightingEnabledByConfiguration();

    boolean isTextSharingEnabledByConfiguration();

    boolean isLinkCreationEnabledByConfiguration();
}
