/*
 * On ON_RESUME, the observer takes the view from the shared Ref and removes any earlier pub-sub
 * listener. If a live stream id is set, it restarts the interactions collection job and registers
 * a new pub-sub listener whose topic and channel are derived from that id. When the view observes
 * app state, it also swaps in a fresh app-state handler; without an id it only logs. On ON_STOP,
 * it removes both listeners, cancels and clears the job, clears the handler's pending work and
 * launches the view's release. Other events are ignored, and both handled events do nothing while
 * the Ref is empty.
 */
package o

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Subscribes the interactions view to its live stream on resume and
 * unsubscribes it on stop.
 */
internal class LiveStreamLifecycleObserver(
    private val viewRef: Ref.ObjectRef<LiveStreamInteractionsView>
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                val view = viewRef.element ?: return

                // Drop the previous subscription before creating a new one
                view.interactionsListener?.let {
                    Services.getPubSub()
                        .removeListener(it)
                }

                view.liveStreamId?.let { liveStreamId ->
                    if (!view.observeAppState) {
                        Services.scope.launch { view.loadInitialState() }
                    }
                    // Cancelling before relaunching keeps a single collector running across
                    // repeated resumes.
                    view.interactionsJob?.cancel()
                    view.interactionsJob = Services.scope.launch { view.collectInteractions() }
                    // For the id "42", the topic is "cv_interactions_42" and the channel is
                    // "liveStream/42/interactions".
                    val topic = "cv_interactions_$liveStreamId"
                    val channelName = "liveStream/$liveStreamId/interactions"

                    view.interactionsListener =
                        LiveStreamInteractionsView.InteractionsListener(view, topic, channelName)

                    Services.getPubSub().addListener(view.interactionsListener!!)

                    if (view.observeAppState) {
                        // The old handler is removed before the new one is added, so a repeated
                        // resume does not leave two handlers registered.
                        view.appStateListener?.let {
                            AppStateMonitor.getInstance()
                                .listeners.remove(it)
                        }
                        view.appStateListener =
                            LiveStreamInteractionsView.AppStateHandler(view)
                        AppStateMonitor.getInstance()
                            .listeners.add(view.appStateListener!!)
                    }
                } ?: AppLog.log("No live stream id set")
            }
            Lifecycle.Event.ON_STOP -> {
                val view = viewRef.element ?: return

                // The listener fields are not nulled here, so the next resume removes them once
                // more before replacing them.
                view.interactionsListener?.let { Services.getPubSub().removeListener(it) }
                view.appStateListener?.let {
                    AppStateMonitor.getInstance()
                        .listeners.remove(it)
                }
                view.interactionsJob?.cancel()
                view.interactionsJob = null

                // Passing null removes every pending callback and message on this handler.
                view.callbackHandler?.removeCallbacksAndMessages(null)
                view.callbackHandler = null

                Services.scope.launch { view.release() }
            }
            else -> {
            }
        }
    }
}
