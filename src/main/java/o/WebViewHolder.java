package o;

import android.view.ViewGroup;
import android.webkit.WebView;

/** A web view kept in the pool ({@link CameraProvider}) until a screen takes it or the pool is flushed. */
public final class WebViewHolder {
    public final WebView webView;

    public WebViewHolder(WebView webView) {
        this.webView = webView;
    }

    /** Detaches the web view from any parent and frees it. */
    void destroy() {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }
}
