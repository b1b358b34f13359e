// Stand-in for the PDF SDK, which no registry serves; the document a form's widgets are on, with its
// internal document (none when it is not open).
package o;

import com.pspdfkit.internal.ld;

public class FormDocument {
    private final ld internalDocument;

    public FormDocument(ld internalDocument) {
        this.internalDocument = internalDocument;
    }

    public ld getInternalDocument() {
        return internalDocument;
    }
}
