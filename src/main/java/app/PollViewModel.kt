package app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The live poll screen's model: the poll shown, the stream's questions, the queued events and alerts,
 * and sending answers through [send].
 */
class PollViewModel(
    val strings: PollStrings,
    private val send: suspend (answers: List<String>) -> Boolean,
) : ViewModel() {
    val mutableCurrent = MutableStateFlow<PollUiState>(PollUiState.None)
    val current: StateFlow<PollUiState> get() = mutableCurrent

    val questions: MutableState<List<PollQuestion>?> = mutableStateOf(null)
    val hasFeature: MutableState<Boolean> = mutableStateOf(false)
    val alerts: MutableState<List<Alert>> = mutableStateOf(emptyList())
    var wordLimitReached = false

    val mutableEvents = MutableStateFlow<List<PollEvent>>(emptyList())
    val events: StateFlow<List<PollEvent>> get() = mutableEvents

    /** The answer being typed and whether it is final. */
    val draftAnswer: MutableState<Pair<String, Boolean>> = mutableStateOf("" to false)

    /** The term last pressed, until its press finishes. */
    val pressedTerm: MutableState<String?> = mutableStateOf(null)

    fun submitAnswer(text: String, flag: Boolean) {
        draftAnswer.value = text to flag
    }

    /** Sends the answers; the alert is shown once they are taken, and the draft cleared when clearDraft. */
    fun submit(answers: List<String>, alert: Alert, clearDraft: Boolean) {
        viewModelScope.launch {
            mutableEvents.update { it + SendingStarted() }
            try {
                if (!send(answers)) return@launch
                alerts.value = alerts.value + alert
                if (clearDraft) {
                    draftAnswer.value = "" to false
                    mutableEvents.update { it + AnswerCleared() }
                }
            } finally {
                mutableEvents.update { it + SendingFinished() }
            }
        }
    }

    fun termPress(term: String) {
        pressedTerm.value = term
    }

    fun termFinished(option: String) {
        if (pressedTerm.value == option) pressedTerm.value = null
    }

    companion object {
        /** Sends the pending answers again, keeping the draft. */
        @JvmStatic
        fun retry(viewModel: PollViewModel, answers: MutableList<String>) {
            viewModel.submit(answers.toList(), Alert(viewModel.strings.translate("live-stream.polling.alert.thank_you_for_answer")), false)
        }
    }
}
