// Stand-in for the PDF SDK, which no registry serves; the grid of all pages shown over the document. No
// thumbnails are drawn here: the grid keeps its document, shows and hides, and tells its listener when
// a page is picked.
package o;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.listeners.DocumentListener;

public class ThumbnailGrid extends FrameLayout implements DocumentListener {
    public interface OnPageClickListener {
        void onPageClick(ThumbnailGrid thumbnailGrid, int pageIndex);
    }

    private PdfDocument document;
    private OnPageClickListener listener;

    public ThumbnailGrid(Context context) {
        super(context);
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        this.listener = listener;
    }

    public void setDocument(PdfDocument document, PdfConfiguration configuration) {
        this.document = document;
    }

    public boolean isDisplayed() {
        return getVisibility() == View.VISIBLE;
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.INVISIBLE);
    }

    /** Picks a page as a tap on its cell does. */
    public void clickPage(int pageIndex) {
        if (document != null && pageIndex >= 0 && pageIndex < document.getPageCount() && listener != null) {
            listener.onPageClick(this, pageIndex);
        }
    }
}
