/*
 * Screen content is either the Default object or a web view with a navigation document, URL and
 * request parameters.
 */
package o

import com.prirero.android.models.navdoc.WebViewNavDoc

import java.util.HashMap

sealed interface ScreenContent {
    object Default : ScreenContent
    data class PrireRoWebView(
        val navDoc: WebViewNavDoc,
        val url: String,
        val requestParams: HashMap<String, String>
    ) : ScreenContent
}
