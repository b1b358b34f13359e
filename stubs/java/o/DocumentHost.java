// Stand-in for the PDF SDK, which no registry serves; a document tab: whether its document is
// loaded, the document, and the controller that opens it; it can be made the current document.
package o;

import com.pspdfkit.document.PdfDocument;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DocumentHost {
    public final AtomicBoolean loaded = new AtomicBoolean();
    public boolean enabled = true;
    public Controller controller;

    /** Opens a document. */
    public interface Controller {
        void open(PdfDocument document);
    }

    public abstract PdfDocument getDocument();

    public abstract Controller createController();

    /** Told when the tab is clicked before its document loaded. */
    public abstract void onNotLoaded();

    public abstract void setCurrentDocument();
}
