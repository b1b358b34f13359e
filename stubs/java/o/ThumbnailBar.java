// Stand-in for the PDF SDK, which no registry serves; the strip of page thumbnails at the bottom of the
// document. No thumbnails are drawn here: the bar keeps its document and selected page and tells its
// listener when a page is picked.
package o;

import android.content.Context;
import android.widget.FrameLayout;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.PdfDocument;

public class ThumbnailBar extends FrameLayout {
    public interface OnPageChangedListener {
        void onPageChanged(ThumbnailBar thumbnailBar, int pageIndex);
    }

    public final ThumbnailBarMode mode = new ThumbnailBarMode(this);
    int selectedPage;
    private PdfDocument document;
    private OnPageChangedListener listener;

    public ThumbnailBar(Context context) {
        super(context);
    }

    public void setOnPageChangedListener(OnPageChangedListener listener) {
        this.listener = listener;
    }

    public void setDocument(PdfDocument document, PdfConfiguration configuration) {
        this.document = document;
    }

    /** Picks a page as a tap on its thumbnail does. */
    public void selectPage(int pageIndex) {
        if (document == null || pageIndex < 0 || pageIndex >= document.getPageCount()) {
            return;
        }
        selectedPage = pageIndex;
        if (listener != null) {
            listener.onPageChanged(this, pageIndex);
        }
    }
}
