/*
 * Drives a web-view meeting page described by a WebViewNavDoc. It works out whether a video
 * breakout can be joined, builds the URL and headers the web view loads, and decides which URLs
 * the web view handles itself. The breakout id comes from a value cached from a websocket signal,
 * or else from the nav doc. joinEnabled, pages and contentState are Compose states for the UI. Two
 * inner signal listeners update the cached id and call refresh, disconnect detaches them, and
 * preloadContent fills contentState.
 */
package o

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.prirero.android.models.navdoc.WebViewNavDoc
import com.prirero.android.utils.RenderValues
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import androidx.lifecycle.AbstractSavedStateViewModelFactory as bigDecimalAsStringSerializer
import androidx.lifecycle.SavedStateHandle as getDesiredMinLuminance
import androidx.lifecycle.ViewModel as findClassWithAnnotationsAndInitializers
import androidx.savedstate.SavedStateRegistryOwner as RumRawEventStartView
import app.EventRepository
import common.ConfigurationManager
import o.AppWebSocketClient as WebSocketManager
import o.NavDocViewModel as BaseNavDocViewModel
import shared.DefaultPreloadManager
import shared.PreloadManager
import shared.ServiceLocator

class NewMeetingNavViewModel(
    private val repository: EventRepository,
    val webSocketManager: WebSocketManager,
    private val configurationManager: ConfigurationManager = ServiceLocator.configurationManager,
    private val delayedPreloadManager: PreloadManager = DefaultPreloadManager,
    savedStateHandle: getDesiredMinLuminance
): BaseNavDocViewModel<WebViewNavDoc>(savedStateHandle) {

    /**
     * Set by BreakoutSignalSubscription and cleared by ResetSubscription; when non-null it takes
     * priority over the nav doc's breakout values.
     */
    private var cachedBreakoutId: String? = null

    /**
     * Listeners held here so that disconnect can remove them from webSocketManager and clear both
     * fields.
     */
    var signalSubscription: WebSocketManager.SignalListener? = null
    var pendingSubscription: WebSocketManager.SignalListener? = null
    var pendingJob: Job? = null
    /**
     * While the nav doc has canRegister set, breakoutId() returns null until this becomes true.
     */
    var isRegistered = false

    val contentState: MutableState<StagedContent> = mutableStateOf<StagedContent>(StagedContent.Loading)
    val pages: MutableState<List<Page>> = mutableStateOf(emptyList<Page>())
    val joinEnabled: MutableState<Boolean> = mutableStateOf(false)

    /**
     * joinEnabled must be set before autoJoinEnabled() runs, because autoJoinEnabled() returns
     * false while joinEnabled is false.
     */
    init {
        joinEnabled.value = breakoutId() != null
        if (autoJoinEnabled()) {
            @Suppress("UNCHECKED_CAST")
            pages.value = (pages.value as List<Page>) + Page.Default
        }
    }

    class Factory(
        navView: RumRawEventStartView,
        bundle: Bundle?
    ): bigDecimalAsStringSerializer(navView, bundle) {
        /**
         * Builds the view model with repository and socket manager from ServiceLocator and default
         * configuration and preload managers, ignoring key and modelClass.
         */
        override fun <T : findClassWithAnnotationsAndInitializers> create(
            key: String,
            modelClass: Class<T>,
            handle: getDesiredMinLuminance
        ): T =
            @Suppress("UNCHECKED_CAST")
            NewMeetingNavViewModel(
                ServiceLocator.eventRepository(),
                ServiceLocator.webSocketManager(),
                savedStateHandle = handle
            ) as T
    }

    /**
     * Throws if navDoc is null. The sources are tried in order: cached id, then
     * videoBreakout["id"], then videoBreakoutId. For example, with nothing cached and
     * videoBreakout["id"] = "b1", it returns "b1".
     */
    fun breakoutId(): String? {
        val navdoc = navDoc!!
        if (navdoc.canRegister && !isRegistered) return null
        return cachedBreakoutId ?: navdoc.videoBreakout["id"] as String? ?: navdoc.videoBreakoutId
    }

    /**
     * Returns true for matching hosts, the event's white-label domain, "cbl" schemes and URLs
     * containing "callback=". An http(s) URL returns true only when the nav doc allows redirects.
     * Otherwise it returns false, and non-media http(s) URLs are also passed to interceptHandler.
     */
    fun shouldInterceptUrl(url: Uri, interceptHandler: (Uri) -> Unit): Boolean {
        val host = url.authority ?: ""
        if (host.contains("examplevendor") ||
            "".replace("*.", "").let { it.isNotEmpty() && host.contains(it) } ||
            "".replace("*.", "").let { it.isNotEmpty() && host.contains(it) } ||
            repository.eventModel?.whiteLabelDomain?.let { it.isNotEmpty() && host.contains(it) } == true ||
            url.scheme?.startsWith("cbl") == true ||
            url.toString().contains("callback=")) {

            // known hosts, cbl schemes and callback urls

            return true
        } else {

            if (url.scheme?.startsWith("http") == true) {
               if (navDoc!!.webviewRedirectAllowed) {

                    // the navdoc allows the webview to follow any url

                    return true
                }

                if (url.scheme?.startsWith("http") == true) {
                    val contentTypes = Regex("image|video|audio")
                    val guessedType = URLConnection.guessContentTypeFromName(url.toString())
                    // A name such as "clip.mp4" guesses a video type, so the server is not asked
                    // and the URL returns false without the handler.
                    if (guessedType == null || !contentTypes.containsMatchIn(guessedType)) {
                        // the name gives no media type, so ask the server; failures count as no media
                        val isMedia = runCatching {
                            // Opens a real connection, so this call blocks the calling thread.
                            val connection = URL(url.toString()).openConnection()
                            try {
                                // A null contentType throws inside runCatching and so counts as
                                // not media.
                                contentTypes.containsMatchIn(connection.contentType)
                            } finally {
                                (connection as? HttpURLConnection)?.disconnect()
                            }
                        }.getOrDefault(false)

                        if (!isMedia) {
                            interceptHandler(url)
                            return false
                        }
                    }
                }
            }

            return false
        }
    }

    fun buildContent(): StagedContent.Ready {
        val values = RenderValues()
        // Properties are substituted into the nav doc URL before "cbl=false" is appended as a
        // query parameter.
        val builtUri = Uri.parse(navDoc!!.url.substituteProperties(values)).buildUpon()
            .appendQueryParameter("cbl", "false")
            .toString()
        val requestHeaders = navDoc!!.requestHeaders
        val headers = HashMap<String, String>(requestHeaders.size)
        for ((key, value) in requestHeaders) {
            // Keys and values are both substituted, and values are converted to strings first.
            headers[key.substituteProperties(values)] = value.toString().substituteProperties(values)
        }

        return StagedContent.Ready(
            navdoc = navDoc!!,
            url = builtUri,
            headers = headers
        )
    }

    /**
     * Updates whether joining is enabled; a join request is ignored while joining is already enabled.
     */
    fun refresh(joinRequest: Boolean) {
        // Joining that is already enabled stays as it is, so a new breakout signal does not
        // re-evaluate it.
        if (joinEnabled.value as Boolean && joinRequest) {
            return
        }

        val breakoutId = if (joinRequest) {
            breakoutId()
        } else null

        // An empty id disables joining; for example, joinRequest true with breakoutId "" sets
        // false.
        joinEnabled.value = joinRequest && breakoutId != null && breakoutId.isNotEmpty()

        // Each call that passes appends one more Page.Default. This cannot happen after
        // refresh(false), since joinEnabled is then false.
        if (breakoutId() != null && autoJoinEnabled()) {
            @Suppress("UNCHECKED_CAST")
            pages.value = (pages.value as List<Page>) + Page.Default
        }
    }

    /**
     * Reads eventSettings under the fp_type key; for example, fp_type "webinar" looks up
     * "webinar-video-call" and then its "auto-join" flag. A missing key, a missing map or a
     * non-Boolean value gives false.
     */
    private fun autoJoinEnabled() = repository.eventModel != null &&
            joinEnabled.value as Boolean &&
            (repository.eventModel?.eventSettings?.get(fpTypeEventKey()) as? Map<*, *>)?.get("auto-join") as? Boolean ?: false

    private fun fpTypeEventKey() =
            (navDoc!!.pageParams.get("fp_type") as? String)?.let { fpType ->
                String.format("%s-video-call", fpType)
            }


    /**
     * Removes every page with this id and keeps the rest in order.
     */
    fun removePagesWithId(id: Long) {
        @Suppress("UNCHECKED_CAST")
        pages.value = (pages.value as List<Page>).filter { page -> page.id != id }
    }

    fun disconnect() {
        signalSubscription?.let { webSocketManager.removeListener(it) }
        signalSubscription = null

        pendingSubscription?.let { webSocketManager.removeListener(it) }
        pendingSubscription = null
    }

    suspend fun preloadContent() {
        // Waits only on the home page, and only when the preload manager asks for a delay.
        if (isHome && delayedPreloadManager.shouldDelay()) {
            delay(configurationManager.preloadDelay())
        }

        contentState.value = buildContent()
    }

    inner class ResetSubscription(
            event: String,
            messageType: String
    ) : WebSocketManager.SignalListener(event, messageType) {
        /**
         * Clears the cached id and joinEnabled first, so the following refresh(false) keeps
         * joining disabled.
         */
        override fun onSignalReceived(payload: Map<String, Any>) {
            super.onSignalReceived(payload)
            cachedBreakoutId = null
            joinEnabled.value = false
            refresh(joinRequest = false)
        }
    }

    inner class BreakoutSignalSubscription(
            event: String,
            messageType: String
    ) : WebSocketManager.SignalListener(event, messageType) {
        /**
         * Only a String "video_breakout_id" in the payload updates the cache and requests a join.
         */
        override fun onSignalReceived(payload: Map<String, Any>) {
            super.onSignalReceived(payload)
            (payload["video_breakout_id"] as? String)?.let {
                cachedBreakoutId = it
                refresh(joinRequest = true)
            }
        }
    }
}
