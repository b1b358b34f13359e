// Stand-in for the PDF SDK, which no registry serves; the static thumbnail bar's helpers, of which
// only the window-insets step is named here.
package o;

import android.view.WindowInsets;

import com.pspdfkit.ui.thumbnail.PdfStaticThumbnailBar;

public final class ThumbnailBarSupport {
    private ThumbnailBarSupport() {
    }

    /** The insets the thumbnail bar hands back: the stand-in moves nothing and consumes none. */
    static WindowInsets access$4900(PdfStaticThumbnailBar thumbnailBar, WindowInsets insets) {
        return insets;
    }
}
