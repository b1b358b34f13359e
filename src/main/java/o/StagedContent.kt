package o

import com.prirero.android.models.navdoc.WebViewNavDoc

/** What a web page screen shows: nothing yet, or its doc's page at [Ready.url] with its request headers. */
sealed class StagedContent {
    object Loading : StagedContent()

    data class Ready(
        val navdoc: WebViewNavDoc,
        val url: String,
        val headers: Map<String, String>
    ) : StagedContent()
}
