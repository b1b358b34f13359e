package o

import com.prirero.android.models.navdoc.NavDoc

/** A view that shows one nav doc (a "morsel") and is handed the data its source loads (o.loadSource). */
abstract class MorselDocView {
    /** The doc shown; null until one is set. */
    var doc: NavDoc? = null

    fun logError(message: String) {
        AppLog.warning(message)
    }

    /** The list the doc's source loaded for [queryId]. */
    abstract fun onSourceLoaded(queryId: String, data: List<*>)
}
