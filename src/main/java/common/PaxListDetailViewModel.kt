package common

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.Injection
import core.VideoCallItem
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import o.VideoCallCoordinator

/** The participant list of the call: each participant once, and a dismissal when the call ends. */
class PaxListDetailViewModel(
    coordinator: VideoCallCoordinator = Injection.videoCallCoordinator()
) : ViewModel() {

    /** The coordinator's tiles repeat the local participant at the head of every group; the list shows it once. */
    val participants: LiveData<List<VideoCallItem>> =
        coordinator.participantsFlow.map { tiles -> tiles.distinctBy { it.hasSubscriber to it.userId } }.asLiveData()

    val dismissEvent: LiveData<Unit> =
        coordinator.sessionEvents.filter { it == VideoCallCoordinator.SessionEvent.Disconnected }.map { }.asLiveData()
}
