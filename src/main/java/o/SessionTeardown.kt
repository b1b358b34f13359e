/*
 * Ends the current video session by detaching listeners, unsubscribing and unpublishing streams,
 * running a stop or part app script, and then clearing state and emitting empty subscriber and
 * publisher values.
 */
package o

import o.VideoCallCoordinator as VideoCallManager

internal class SessionTeardown(
    private val manager: VideoCallManager,
) {
    suspend operator fun invoke() {
        manager.isLipsMode = null
        // Lips mode is cleared even when there is no session, but every later step runs only while
        // a session exists.
        val session = manager.session ?: return
        manager.listenersBySubscriber.clear()
        manager.activeSubscribers.clear()
        session.setSignalListener(null)
        session.setSessionListener(null)
        manager.subscribers.value.forEach {
            it.onPause()
            it.setSubscriberListener(null)
            session.unsubscribe(it)
        }
        manager.streamInfosMutable.value = mutableMapOf()
        manager.publisher.value?.let {
            it.onPause()
            session.unpublish(it)
        }

        if (!manager.conversationId.isNullOrEmpty()) {
            val params = mapOf(
                "conversation_id" to (manager.conversationId ?: ""),
            )
            // This check reads subscribersMutable before it is emptied at the end, so it sees the
            // subscribers present at teardown.
            val script = if (manager.subscribersMutable.value.isEmpty()) {
                "chats/stop-video-call"
            } else {
                "chats/part-video-call"
            }
            manager.executor.executeAppScript(script, params)
        }
        manager.connection = null
        manager.pendingPublisher = null
        manager.notifyEnded()
        manager.subscribersMutable.emit(emptyList())
        manager.publisherMutable.emit(null)
    }
}
