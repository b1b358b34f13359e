package o

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import app.Injection
import app.LiveStreamRepository
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.ui.livestream.model.Interaction
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The live stream's interactions (viewers and reactions) over the player: it loads the stream's
 * interaction, follows its signals on the socket and shows the viewer count. LiveStreamLifecycleObserver
 * subscribes it on resume and unsubscribes it on stop.
 */
class LiveStreamInteractionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    var liveStreamId: String? = null
    var observeAppState = false
    var interactionsListener: InteractionsListener? = null
    var interactionsJob: Job? = null
    var appStateListener: AppStateHandler? = null
    var callbackHandler: Handler? = null

    private val interaction = MutableStateFlow<Interaction?>(null)
    private val countView = TextView(context)

    init {
        addView(countView)
    }

    /** Fetches the stream's current interaction. */
    suspend fun loadInitialState() {
        val id = liveStreamId ?: return
        when (val result = LiveStreamRepository().fetchInteraction(Injection.eventRepository().event, id)) {
            is NetworkResult.Success -> interaction.value = result.data
            is NetworkResult.Error -> AppLog.error(result.exception)
            else -> Unit
        }
    }

    /** Shows each interaction as it comes, until the job is cancelled. */
    suspend fun collectInteractions() {
        interaction.collect { current ->
            val count = current?.viewers?.count
            countView.text = count?.toString().orEmpty()
        }
    }

    /** Drops the shown interaction. */
    suspend fun release() {
        interaction.value = null
    }

    internal fun onSignal(message: Map<String, Any>) {
        Services.scope.launch {
            runCatching {
                ObjectMapperFactory.create().convertValue(message, object : TypeReference<Interaction>() {})
            }.onSuccess { interaction.value = it }.onFailure { AppLog.error(it) }
        }
    }

    /** The socket signals of the stream's interactions. */
    class InteractionsListener(private val view: LiveStreamInteractionsView, topic: String, channelName: String) :
        AppWebSocketClient.SignalListener(topic, channelName) {
        override fun onSignalReceived(signal: Map<String, Any>) {
            super.onSignalReceived(signal)
            view.onSignal(signal)
        }
    }

    /** Back in the foreground, the view loads the interaction again (after a short delay on its handler). */
    class AppStateHandler(private val view: LiveStreamInteractionsView) : AppStateMonitor.Listener {
        override fun onForeground() {
            val handler = view.callbackHandler ?: Handler(Looper.getMainLooper()).also { view.callbackHandler = it }
            handler.postDelayed({ Services.scope.launch { view.loadInitialState() } }, 500)
        }
    }
}
