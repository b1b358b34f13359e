// Stand-in for the PDF SDK, which no registry serves; the document editing mode's callbacks.
package o;

public final class DocumentEditingCallbacks {
    private DocumentEditingCallbacks() {
    }

    /** Told when the selection of pages changes. */
    public interface Listener {
        void onDocumentEditingPageSelectionChanged(DocumentEditingController controller);
    }
}
