/*
 * A WebView that applies one fixed setup from every constructor: JavaScript that may open windows
 * automatically, multiple windows, plugins, zoom with built-in controls, and file access. Its
 * client reports each finished page load to an optional listener, which setMediaViewListener sets
 * or clears.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ScriptWebView extends WebView {
    PageLoadListener listener;

    public ScriptWebView(Context context) {
        super(context);
        configure();
    }

    public ScriptWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        configure();
    }

    public ScriptWebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        configure();
    }

    private void configure() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setAllowFileAccess(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public final void onPageFinished(WebView webView, String str) {
                super.onPageFinished(webView, str);
                // The listener is read into a local once so the null check and the call use the
                // same value; with no listener, the notification is skipped.
                PageLoadListener pageLoadListener = ScriptWebView.this.listener;
                if (pageLoadListener != null) {
                    pageLoadListener.onPageLoaded();
                }
            }
        });
        // A default WebChromeClient is installed next to the custom WebViewClient.
        setWebChromeClient(new WebChromeClient());
    }

    public final void setMediaViewListener(PageLoadListener pageLoadListener) {
        this.listener = pageLoadListener;
    }
}
