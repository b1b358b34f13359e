/*
 * Ignores each emitted value and, for every emission, passes the query fixed at construction to
 * the view's effectTypeIsVoIP method.
 */
package o;

import com.pspdfkit.ui.search.AbstractPdfSearchView;

public final class SearchQueryConsumer implements io.reactivex.functions.Consumer {
    private AbstractPdfSearchView view;
    private String query;

    @Override
    public final void accept(Object modelChange) throws Exception {
        this.view.effectTypeIsVoIP(this.query);
    }

    public SearchQueryConsumer(AbstractPdfSearchView pdfSearchView, String modifiedTextContent) {
        this.view = pdfSearchView;
        this.query = modifiedTextContent;
    }
}
