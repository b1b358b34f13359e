/*
 * RxJava consumer that casts the received error to Throwable, then calls a static method on the
 * PDF search view.
 */
package o;

import com.pspdfkit.ui.search.AbstractPdfSearchView;

public final class SearchErrorHandler implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(Object error) throws Exception {
        Throwable throwable = (Throwable) error;
        AbstractPdfSearchView.ProtoBufTypeBuilder();
    }
}
