/*
 * Keeps the session details screen state in a Compose MutableState. The state is filled once from
 * the saved-state arguments and then kept in step with connectivity. The Factory builds the view
 * model from the shared connection provider and the SavedStateHandle. init first launches a
 * collector on the connection flow, then copies any saved SessionDetails into SessionState. Each
 * emission of that flow changes only connected, through updateState.
 */
package o

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import com.prirero.android.offline.sessiondetails.SessionDetails
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Holds the state of the session details screen and keeps its connectivity flag up to date.
 */
internal class SessionDetailsViewModel(
    private val connectionStateProvider: ConnectionStateProvider,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    data class Tag(val title: String, val fontColor: String, val bgColor: String)
    /**
     * Every field defaults to null, so a default SessionState stands for a screen that got no
     * arguments. connected stays false until the flow or the arguments set it.
     */
    data class SessionState(
        val id: String? = null,
        val title: String? = null,
        val subtitle: String? = null,
        val location: String? = null,
        val speaker: String? = null,
        val bookmarked: Boolean? = null,
        val room: String? = null,
        val slides: List<String>? = null,
        val tags: List<Tag>? = null,
        // What SessionDetailsFragment shows besides: the session's day, time, registration,
        // description and speakers.
        val date: String? = null,
        val time: String? = null,
        val isRegistered: Boolean? = null,
        val description: String? = null,
        val speakers: List<String>? = null,
        var connected: Boolean = false
    )

    class Factory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        /**
         * Ignores key and modelClass and always builds a SessionDetailsViewModel with the given
         * handle, so the unchecked cast holds only when modelClass is this view model's class.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            @Suppress("UNCHECKED_CAST")
            return SessionDetailsViewModel(
                AppServices.connectionStateProvider(),
                handle
            ) as T
        }
    }

    val state: MutableState<SessionState> = mutableStateOf(
        SessionState()
    )

    init {
        // Collects until viewModelScope is cancelled. Each emission copies the current state, so
        // the fields set from the arguments are kept.
        connectionStateProvider.connectionState().onEach { connectionState ->
            updateState(
                state.value.copy(
                    connected = connectionState == ConnectionState.Online
                )
            )
        }.launchIn(viewModelScope)

        savedStateHandle.get<SessionDetails>("ARGS_SESSION_DETAILS")?.let {
            // Reads the current value directly, because the fresh SessionState below replaces
            // whatever an earlier emission wrote.
            val isOnline = connectionStateProvider.connectionState().value == ConnectionState.Online
            state.value = SessionState(
                id = it.id,
                title = it.title,
                subtitle = it.subtitle,
                location = it.location,
                speaker = it.speaker,
                bookmarked = it.bookmarked,
                room = it.room,
                slides = it.slides,
                tags = it.tags.map {
                    // A null label or colour becomes an empty string, so no Tag field is null.
                    Tag(
                        title = it.label ?: "",
                        fontColor = it.fontColor ?: "",
                        bgColor = it.backgroundColor ?: ""
                    )
                },
                date = it.date,
                time = it.time,
                isRegistered = it.isRegistered,
                description = it.description,
                speakers = it.speakers,
                connected = isOnline
            )
        }
    }

    private fun updateState(newState: SessionState) {
        state.value = newState
    }
}
