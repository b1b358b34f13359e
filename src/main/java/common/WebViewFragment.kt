package common

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import com.prirero.android.R
import com.prirero.android.fragments.CoreFragment
import com.prirero.android.models.navdoc.WebViewNavDoc
import ui.WebViewWithPageLoad

/**
 * The screen of a web view nav doc (NavDirectionsType.WEB_VIEW): a web view in the layout's
 * web_view_container that opens the doc's url with its request headers.
 */
class WebViewFragment : CoreFragment(R.layout.fragment_webview_nav) {
    private var webView: WebView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val web = WebViewWithPageLoad(requireContext())
        view.requireViewById<FrameLayout>(R.id.web_view_container).addView(web)
        webView = web
        val navDoc = arguments?.getSerializable("nav_doc") as? WebViewNavDoc
        navDoc?.url?.let { web.loadUrl(it, navDoc.requestHeaders.orEmpty()) }
    }

    /** Loads [url] in the screen's web view; a `javascript:` url runs in the page shown. */
    fun loadUrlOnTarget(url: String) {
        webView?.loadUrl(url)
    }

    override fun onDestroyView() {
        webView = null
        super.onDestroyView()
    }
}
