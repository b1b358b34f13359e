/*
 * Finds the subscriber for a given stream, detaches its listeners, unsubscribes it from the
 * session and drops it from the manager's subscriber list; a stream with no matching subscriber
 * changes nothing.
 */
package app

import o.VideoCallCoordinator as VideoCallManager
import com.opentok.android.Session
import com.opentok.android.Stream
import kotlinx.coroutines.flow.update

fun removeSubscriber(
    manager: VideoCallManager,
    stream: Stream,
    session: Session,
) {
    val subscribers = manager.subscribersMutable.value
    val subscriber = subscribers.find { it.stream == stream }
    subscriber?.let {
        manager.listenersBySubscriber.remove(it)
        it.setSubscriberListener(null)
        it.setAudioLevelListener(null)
        it.setStreamListener(null)
        it.setVideoListener(null)
        session.unsubscribe(it)
        manager.subscribersMutable.update { current -> current - it }
    }
}
