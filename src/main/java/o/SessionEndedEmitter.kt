package o

internal class SessionEndedEmitter(
    private val manager: VideoCallManager,
) {
    suspend operator fun invoke() {
        // Tells collectors of the manager's events that the session ended.
        manager.events.emit(VideoCallManager.SessionEnded)
    }
}
