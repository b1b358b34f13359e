// Stand-in for the PDF SDK, which no registry serves; the viewer's controller, of which only the
// thumbnail bar's window-insets step is named here.
package o;

import androidx.core.view.WindowInsetsCompat;

import com.pspdfkit.ui.thumbnail.PdfStaticThumbnailBar;

public final class PdfViewerController {
    private PdfViewerController() {
    }

    /** The insets the thumbnail bar is laid out with: the stand-in moves nothing and consumes none. */
    static WindowInsetsCompat access$5100(PdfStaticThumbnailBar thumbnailBar, WindowInsetsCompat insets) {
        return insets;
    }
}
