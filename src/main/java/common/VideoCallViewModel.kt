package common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import app.Injection
import com.opentok.android.Session
import core.VideoCallItem
import kotlinx.coroutines.flow.Flow
import o.BusEvent
import o.VideoCallCoordinator

/** The call screen's state: its credentials, its session and what the coordinator tells of the call. */
class VideoCallViewModel(
    val token: String,
    val apiKey: String,
    val sessionId: String,
    val coordinator: VideoCallCoordinator = Injection.videoCallCoordinator()
) : ViewModel() {

    /** The session the screen connected or reused. */
    val session = MutableLiveData<Session>()

    /** The call's signals: removed by the moderator, muted, asked to unmute, unmuted. */
    val events: Flow<BusEvent> = coordinator.eventBus.events

    /** The tiles of the call, the local participant included, as the coordinator lists them. */
    val participants: LiveData<List<VideoCallItem>> = coordinator.participantsFlow.asLiveData()

    /** Set on every tap on a tile; the screen then shows or hides its controls. */
    val controlsToggle = MutableLiveData<VideoCallItem?>()

    val selection = Selection()

    /** What the call asks of the screen: to ask for unmuting, to leave (kicked out), that it is muted. */
    sealed class Event {
        object UnmuteRequested : Event()
        object KickedOut : Event()
        object Muted : Event()
    }

    inner class Selection {
        fun select(participant: VideoCallItem?) {
            controlsToggle.value = participant
        }
    }

    class Factory(private val token: String, private val apiKey: String, private val sessionId: String) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = VideoCallViewModel(token, apiKey, sessionId) as T
    }
}
