package o

import android.content.Context
import android.net.Uri
import android.webkit.WebView

/**
 * The WebView a web nav doc page shows in: it runs the doc's scripts, reports load progress and
 * asks a listener before following a URL.
 */
open class NavDocWebView(context: Context) : WebView(context) {
    /** Whether the page is on screen (resumed) rather than paused. */
    var isActive: Boolean = false
        private set
    private var progressListener: ((Int) -> Unit)? = null
    private var urlListener: WebViewUrlListener? = null

    fun setActive(active: Boolean) {
        isActive = active
    }

    /** Runs [js] in the current page. */
    fun runJs(js: String) {
        evaluateJavascript(js, null)
    }

    fun setProgressListener(listener: ((Int) -> Unit)?) {
        progressListener = listener
    }

    fun setOnUrlRequestedListener(listener: WebViewUrlListener?) {
        urlListener = listener
    }

    /** Told of page URLs and asked whether a requested URL may load here. */
    interface WebViewUrlListener {
        fun onPageUrl(url: String?)

        fun shouldLoadUrl(url: Uri): Boolean
    }
}
