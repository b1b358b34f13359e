package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.EventRepository
import app.Injection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * The video call's participant list (PaxListDetailBottomSheetFragment, its rows PaxAdapter): the call's participants,
 * a dismissal when the call ends, the open event's session, the screen's events (a participant's action menu) and
 * the user's own call, which a tap on the user's own row ends.
 */
class PaxViewModel(
    val session: EventRepository = Injection.provideEventRepository(),
    private val coordinator: VideoCallCoordinator = Injection.videoCallCoordinator()
) : ViewModel() {
    val scope: CoroutineScope
        get() = viewModelScope

    val event = MutableSharedFlow<VideoCallEvent>()

    /** Each participant once, as (pid, name): the coordinator's tiles repeat the local participant at the head of every group. */
    val participants: LiveData<List<Pair<String, String>>> =
        coordinator.participantsFlow.map { tiles -> tiles.map { it.userId to it.sanitizedName }.distinct() }.asLiveData()

    val dismissEvent: LiveData<Unit> =
        coordinator.sessionEvents.filter { it == VideoCallCoordinator.SessionEvent.Disconnected }.map { }.asLiveData()

    /** Ends the call the user [pid] is in (the coordinator tears its session down). */
    suspend fun cancelIncomingCall(pid: String) {
        if (pid == session.event.pid) {
            coordinator.teardown()
        }
    }
}
