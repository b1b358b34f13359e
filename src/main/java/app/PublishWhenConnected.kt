package app

import android.content.Context
import com.opentok.android.Publisher
import com.opentok.android.Session
import kotlinx.coroutines.launch

suspend fun publishWhenConnected(
    session: Session,
    manager: VideoCallManager,
    listener: VideoCallManager.SessionListener,
) {
    log("onConnected: ${session.sessionId}")

    val streamName = manager.apiService.event.representationName
    kotlinx.coroutines.delay(1000)

    // Too many subscribers: stop instead of publishing.
    if (manager.subscribersFlow.value.size > 50) {
        // Teardown is launched without waiting, so publishing stops at once.
        manager.scope.launch(manager.dispatcher) {
            manager.teardown()
        }
        manager.sessionController.stopPublishing(null)
        return
    }

    listener.awaitReady()

    val publisher = Publisher.Builder(ContextProvider.get() as Context)
        .name(streamName)
        .build()
    publisher.setAudioLevelListener(manager.audioListener)
    session.publish(publisher)
    // Emitted after publish, so collectors only receive a publisher already attached to the
    // session.
    manager.publisherFlow.emit(publisher)
}
