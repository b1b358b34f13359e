package o

import android.content.Context
import android.net.Uri
import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The WebView a web nav doc page shows in: it runs the doc's scripts, reports load progress and
 * asks a listener before following a URL.
 */
open class NavDocWebView(context: Context) : WebView(context) {
    /** Whether the page is on screen (resumed) rather than paused. */
    var isActive: Boolean = false
        private set
    /** Whether the current page has finished loading. */
    var isPageLoaded: Boolean = false
        private set
    private var progressListener: ((Int) -> Unit)? = null
    private var urlListener: WebViewUrlListener? = null
    private var onLoadJs: String? = null
    private var willAppearJs: String? = null
    private var didAppearJs: String? = null
    private var setUpDone = false

    /** Loads [url] with the request [headers]; no url, no load. */
    fun loadPage(url: String?, headers: Map<String, String>?) {
        url ?: return
        loadUrl(url, headers ?: emptyMap())
    }

    fun setOnLoadJs(js: String?) {
        onLoadJs = js
    }

    fun setWillAppearJs(js: String?) {
        willAppearJs = js
    }

    fun setDidAppearJs(js: String?) {
        didAppearJs = js
    }

    /** Whether [setUp] has still to run on this view. */
    fun needsSetup(): Boolean = !setUpDone

    /**
     * Hooks the page events up: the url listener is told of each page and asked before a url
     * loads, the progress listener gets the load progress, and a loaded page runs the doc's
     * scripts (will appear, on load, did appear).
     */
    fun setUp() {
        setUpDone = true
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                urlListener?.shouldLoadUrl(request.url)?.not() ?: false

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                isPageLoaded = false
                urlListener?.onPageUrl(url)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                isPageLoaded = true
                listOfNotNull(willAppearJs, onLoadJs, didAppearJs).forEach { runJs(it) }
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressListener?.invoke(newProgress)
            }
        }
    }

    fun setActive(active: Boolean) {
        isActive = active
    }

    /** Runs the doc's appear scripts (will appear, then did appear) in the loaded page, as a screen coming back shows it. */
    fun runAppearJs() {
        listOfNotNull(willAppearJs, didAppearJs).forEach { runJs(it) }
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
