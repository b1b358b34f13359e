/*
 * Hosts a shared NavDocWebView inside Compose, setting it up once when the AndroidView is created
 * and then acting on queued navigation commands on each update. The factory detaches the view from
 * any earlier parent and loads the initial page only if no URL is set yet. It also installs the
 * page's appear scripts and routes URL requests through the navigator. The update block reads only
 * the first event from the navigator's events and passes its callback back through onEvent. A
 * lifecycle observer keeps the view's pause, resume and teardown in step with the host.
 */
package o

import android.net.Uri
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun WebViewContainer(
    webView: NavDocWebView,
    modifier: Modifier = Modifier,
    navigationListeners: WebViewNavigator,
    content: WebViewPage.WebViewContent,
    onUrlRequested: (Uri) -> Unit,
    onUrlChanged: (String?) -> Unit,
) {
    val modifier = modifier.fillMaxSize()
    val lifecycleOwner = LocalLifecycleOwner.current

    AndroidView(
        factory = { 
            // A reused WebView may still be attached to an earlier container.
            (webView.parent as? ViewGroup)?.removeView(webView)
            if (webView.url.isNullOrEmpty()) {
                // Loading only when the URL is null or empty keeps a reused WebView on its current
                // page instead of restarting the initial content.
                webView.loadPage(content.url, content.headers)
            }
            webView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            webView.setActive(true)
            webView.onResume()
            webView.setOnLoadJs(content.navDoc.onLoadJs)
            webView.setWillAppearJs(content.navDoc.willAppearJs)
            webView.setDidAppearJs(content.navDoc.didAppearJs)
            webView.settings.javaScriptEnabled = true
            if (webView.needsSetup()) {
                webView.setUp()
            }
            webView.setOnUrlRequestedListener(
                object : NavDocWebView.WebViewUrlListener {
                    override fun onPageUrl(url: String?) {
                        onUrlChanged(url)
                    }

                    // The answer comes from the navigator, which is also given onUrlRequested so
                    // it can hand the URL on to the caller.
                    override fun shouldLoadUrl(url: Uri): Boolean {
                        return navigationListeners.shouldInterceptUrl(
                            url = url,
                            onUrlRequested = onUrlRequested
                        )
                    }
                }
            )
            webView
        },
        modifier = modifier,
        update = { view ->
            val overall = navigationListeners.events.value.firstOrNull() ?: return@AndroidView
            when (overall) {
                is NavEvent.Reload -> {
                    // Only the head of the events list is acted on per update, and after running
                    // the command its callback is passed to onEvent.
                    view.reload()
                    navigationListeners.onEvent(overall.callback)
                }

                is NavEvent.LoadJs -> {
                    view.runJs(overall.js)
                    navigationListeners.onEvent(overall.callback)
                }

                is NavEvent.LoadUrl -> {
                    view.loadUrl(overall.url)
                    navigationListeners.onEvent(overall.callback)
                }

                NavEvent.Idle -> Unit
            }
        }
    )

    // Keying on lifecycleOwner registers a new observer when the owner changes, and onDispose
    // removes the old one so a stale lifecycle stops driving this WebView.
    DisposableEffect(lifecycleOwner) {
        val observer = WebViewLifecycleObserver(webView, content)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
