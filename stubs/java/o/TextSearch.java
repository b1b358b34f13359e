// Stand-in for the PDF SDK, which no registry serves; a text search over a document, with the
// configuration it is shown with.
package o;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.PdfDocument;

public class TextSearch {
    public final PdfDocument document;
    public final PdfConfiguration configuration;

    public TextSearch(PdfDocument document, PdfConfiguration configuration) {
        this.document = document;
        this.configuration = configuration;
    }
}
