// Stand-in for the PDF SDK, which no registry serves; the thumbnail bar's mode, whose document listener
// keeps the bar on the page shown.
package o;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.listeners.DocumentListener;

public final class ThumbnailBarMode {
    private final ThumbnailBar bar;

    ThumbnailBarMode(ThumbnailBar bar) {
        this.bar = bar;
    }

    public DocumentListener documentListener() {
        return new DocumentListener() {
            @Override
            public void onPageChanged(PdfDocument document, int pageIndex) {
                bar.selectedPage = pageIndex;
            }
        };
    }
}
