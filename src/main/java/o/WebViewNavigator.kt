package o

import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** What a web page container is asked to do next; each request but Idle carries a callback run once it is done. */
sealed class NavEvent {
    class Reload(val callback: () -> Unit) : NavEvent()
    class LoadJs(val js: String, val callback: () -> Unit) : NavEvent()
    class LoadUrl(val url: String, val callback: () -> Unit) : NavEvent()
    object Idle : NavEvent()
}

/**
 * Drives a web page container: queued [events] (reload, run a script, load a url) are handled
 * first to last, and requested urls are let through or handed to the app.
 */
class WebViewNavigator {
    private val queue = MutableStateFlow<List<NavEvent>>(emptyList())

    val events: StateFlow<List<NavEvent>> get() = queue

    /** The head event was handled: it leaves the queue and its [callback] runs. */
    fun onEvent(callback: () -> Unit) {
        queue.update { it.drop(1) }
        callback()
    }

    /**
     * Whether the web view loads [url] itself: web (http/https) urls do; any other (the app's
     * scheme, mailto:, tel:, ...) goes to [onUrlRequested] instead.
     */
    fun shouldInterceptUrl(url: Uri, onUrlRequested: (Uri) -> Unit): Boolean {
        val scheme = url.scheme?.lowercase()
        if (scheme == "http" || scheme == "https") return true
        onUrlRequested(url)
        return false
    }
}
