/*
 * When called, returns the view's cached value if set, otherwise computes one from the view's
 * ProtoBufTypeBuilder through a PSPDFKit internal helper.
 */
package o;

import com.pspdfkit.ui.PdfReaderView;

import java.util.concurrent.Callable;

public final class ReaderHtmlCallable implements Callable {
    private PdfReaderView pdfReaderView;

    public ReaderHtmlCallable(PdfReaderView pdfReaderView) {
        this.pdfReaderView = pdfReaderView;
    }

    @Override
    public final Object call() {
        PdfReaderView view = this.pdfReaderView;
        // Use the cached value when present.
        if (view.BuiltInFictitiousFunctionClassFactory != null) {
            return view.BuiltInFictitiousFunctionClassFactory;
        }
        // This method does not write the computed value back into the view.
        return new com.pspdfkit.internal.jl(view.ProtoBufTypeBuilder, view).a();
    }
}
