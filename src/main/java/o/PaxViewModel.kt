package o

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.EventRepository
import app.Injection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The video call's participant rows (PaxAdapter): the open event's session, the screen's events (a participant's
 * action menu) and the user's own call, which a tap on the user's own row ends.
 */
class PaxViewModel(
    val session: EventRepository = Injection.provideEventRepository(),
    private val coordinator: VideoCallCoordinator = Injection.videoCallCoordinator()
) : ViewModel() {
    val scope: CoroutineScope
        get() = viewModelScope

    val event = MutableSharedFlow<VideoCallEvent>()

    /** Ends the call the user [pid] is in (the coordinator tears its session down). */
    suspend fun cancelIncomingCall(pid: String) {
        if (pid == session.event.pid) {
            coordinator.teardown()
        }
    }
}
