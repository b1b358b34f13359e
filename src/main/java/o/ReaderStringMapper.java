/*
 * RxJava mapping function: each incoming value is cast to String and handed to the reader view's
 * aGH_ together with its effectTypeIsVoIP field.
 */
package o;

import com.pspdfkit.ui.PdfReaderView;

public final class ReaderStringMapper implements io.reactivex.functions.Function {
    private PdfReaderView readerView;

    @Override
    public final Object apply(Object value) {
        PdfReaderView pdfReaderView = this.readerView;
        // A value that is not a String throws ClassCastException here.
        String str = (String) value;
        return pdfReaderView.aGH_(pdfReaderView.effectTypeIsVoIP, str);
    }

    public ReaderStringMapper(PdfReaderView pdfReaderView) {
        this.readerView = pdfReaderView;
    }
}
