/*
 * A JavaScript-enabled WebView whose pageLoaded flag becomes true once any page finishes loading;
 * this class never sets it back to false.
 */
package ui

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient

class WebViewWithPageLoad(context: Context) : WebView(context) {

    var pageLoaded = false

    init {
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                pageLoaded = true
            }
        }
    }
}
