package o

import com.prirero.android.models.navdoc.WebViewNavDoc

/** A page that shows a web nav doc. */
object WebViewPage {
    /** What the page shows: the web nav doc with its scripts. */
    class WebViewContent(val navDoc: WebViewNavDoc) {
        /** The doc's page and the headers its request carries. */
        val url: String? get() = navDoc.url
        val headers: Map<String, String>? get() = navDoc.requestHeaders
    }
}
