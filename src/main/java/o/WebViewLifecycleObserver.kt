/*
 * Mirrors the host lifecycle onto a NavDocWebView: resume and pause toggle its active flag along
 * with the WebView's own onResume and onPause, while destroy runs the page's disappear scripts,
 * clears listeners and child views, then destroys the view.
 */
package o

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class WebViewLifecycleObserver(
    private val webView: NavDocWebView,
    private val content: WebViewPage.WebViewContent,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                webView.setActive(true)
                webView.onResume()
            }
            Lifecycle.Event.ON_PAUSE -> {
                webView.setActive(false)
                webView.onPause()
            }
            Lifecycle.Event.ON_DESTROY -> {
                // Null scripts are skipped, and both run before the listeners are cleared and the
                // view is destroyed.
                content.navDoc.willDisappearJs?.let(webView::runJs)
                content.navDoc.didDisappearJs?.let(webView::runJs)
                webView.setProgressListener(null)
                webView.setOnUrlRequestedListener(null)
                webView.removeAllViews()
                webView.destroy()
            }
            else -> Unit
        }
    }
}
