package shared

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.prirero.android.offline.sessiondetails.SessionDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The offline session details screen's state: the session handed over under "ARGS_SESSION_DETAILS". */
class SessionDetailsViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /** What the screen shows; every field is null when no session was handed over. */
    data class UiState(
        val sessionId: String? = null,
        val title: String? = null,
        val date: String? = null,
        val time: String? = null,
        val subtitle: String? = null,
        val isRegistered: Boolean? = null,
        val description: String? = null,
        val speakers: List<String>? = null,
        val tags: List<String>? = null,
    )

    class Factory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?) :
        AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            SessionDetailsViewModel(handle) as T
    }

    private val mutableState = MutableStateFlow(
        savedStateHandle.get<SessionDetails>("ARGS_SESSION_DETAILS")?.let {
            UiState(
                sessionId = it.id,
                title = it.title,
                date = it.date,
                time = it.time,
                subtitle = it.subtitle,
                isRegistered = it.isRegistered,
                description = it.description,
                speakers = it.speakers,
                // A tag shows its label
                tags = it.tags.mapNotNull { tag -> tag.label },
            )
        } ?: UiState()
    )

    val state: StateFlow<UiState> = mutableState
}
