/*
 * Publishes the SessionEnded event to the coordinator's event bus each time it is invoked.
 */
package o

import o.VideoCallCoordinator as VideoCallManager

internal class SessionEndedEmitter(
    private val manager: VideoCallManager,
) {
    suspend operator fun invoke() {
        manager.eventBus.mutableEvents.emit(VideoCallManager.SessionEnded)
    }
}
