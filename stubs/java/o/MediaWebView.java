// Stand-in for the PDF SDK, which no registry serves; the web view that shows web and YouTube media:
// its listener is told when a page has loaded or failed to.
package o;

import android.content.Context;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MediaWebView extends WebView {
    private MediaViewListener mediaViewListener;

    public MediaWebView(Context context) {
        super(context);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (mediaViewListener != null) {
                    mediaViewListener.onContentReady();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame() && mediaViewListener != null) {
                    mediaViewListener.onContentError();
                }
            }
        });
    }

    public void setMediaViewListener(MediaViewListener listener) {
        this.mediaViewListener = listener;
    }
}
