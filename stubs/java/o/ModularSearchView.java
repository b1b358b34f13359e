// Stand-in for the PDF SDK, which no registry serves; the search panel over the document. No text is
// searched here (the stand-in document has no text): the panel keeps its document, shows and hides,
// and tells its listener when a hit is picked or the search is cleared.
package o;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.listeners.DocumentListener;

public class ModularSearchView extends FrameLayout implements DocumentListener {
    private PdfDocument document;
    private SearchViewListener listener;

    public ModularSearchView(Context context) {
        super(context);
    }

    public void setSearchViewListener(SearchViewListener listener) {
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

    /** Picks a hit as a tap on it in the result list does. */
    public void selectResult(SearchResult result) {
        if (listener != null) {
            listener.onSearchResultSelected(result);
        }
    }

    /** Hiding clears the search. */
    public void hide() {
        setVisibility(View.GONE);
        if (listener != null) {
            listener.onSearchCleared();
        }
    }
}
