/*
 * Publishes the local stream once a session has connected, unless more than 50 subscribers are
 * listed; in that case the manager is torn down and its session state cleared instead.
 */
package app

import common.MainApplication as AppContextHolder
import core.VideoCallSessionListener
import o.DebugLog
import o.VideoCallCoordinator as VideoCallManager
import android.content.Context
import com.opentok.android.Publisher
import com.opentok.android.Session
import kotlinx.coroutines.launch

suspend fun publishWhenConnected(
    session: Session,
    manager: VideoCallManager,
    listener: VideoCallSessionListener,
) {
    DebugLog.log("onConnected: ${session.sessionId}")

    val streamName = manager.source.event.representationName
    // The subscriber count is read only after this one-second pause.
    kotlinx.coroutines.delay(1000)

    // Too many subscribers: stop instead of publishing.
    if (manager.subscribersMutable.value.size > 50) {
        // Teardown is launched, not awaited; with exactly 50 subscribers the stream is still
        // published.
        manager.scope.launch(manager.dispatcher) {
            manager.teardown()
        }
        manager.sessionState.postValue(null)
        return
    }

    listener.startVideoCall()

    val publisher = Publisher.Builder(AppContextHolder.context)
        .name(streamName)
        .build()
    publisher.setAudioLevelListener(manager.publisherAudioListener)
    session.publish(publisher)
    // The publisher is emitted only after session.publish, so collectors get one that is already
    // published.
    manager.publisherMutable.emit(publisher)
}
