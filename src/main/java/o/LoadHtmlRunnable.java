/*
 * Rx Action that installs a PdfReaderView$3 client on the web view, then loads the reader's
 * BuiltInFictitiousFunctionClassFactory string as HTML with no base URL.
 */
package o;

import android.webkit.WebView;

import com.pspdfkit.ui.PdfReaderView;
import com.pspdfkit.ui.PdfReaderView$3;

public final class LoadHtmlRunnable implements io.reactivex.functions.Action {
    private PdfReaderView reader;
    private WebView webView;

    @Override
    public final void run() {
        PdfReaderView reader = this.reader;
        WebView webView = this.webView;

        // The client is set before loading so it is already in place for callbacks from this load.
        webView.setWebViewClient(new PdfReaderView$3(reader));
        webView.loadDataWithBaseURL(null, reader.BuiltInFictitiousFunctionClassFactory,
                "text/html", null, null);
    }

    public LoadHtmlRunnable(PdfReaderView reader, WebView webView) {
        this.reader = reader;
        this.webView = webView;
    }
}
