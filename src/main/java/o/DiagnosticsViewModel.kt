/*
 * Turns diagnostics actions from the UI into repository writes and one-off events for the screen.
 * Construction asks the repository to refresh, and the screen reads its pages through sections.
 * Each setting write emits either an error message or a key-specific message. Key requests emit
 * navigation, progress or reload events instead.
 */
package o

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirero.android.ui.diagnostics.Destination
import com.prirero.android.ui.diagnostics.DiagnosticsKey
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class DiagnosticsViewModel(
  private val repository: DiagnosticsRepository = DiagnosticsSettings(),
) : ViewModel() {
  /**
   * The single extra buffer slot lets tryEmit succeed without suspending while one event waits for
   * a collector. There is no replay, so events sent while nothing collects are lost.
   */
  private val eventsFlow = MutableSharedFlow<DiagnosticsEvent>(extraBufferCapacity = 1)
  val events: SharedFlow<DiagnosticsEvent> = eventsFlow.asSharedFlow()

  val sections: StateFlow<List<DiagnosticsPage>> = repository.pages

  init {
    repository.refresh()
  }

  fun onAction(action: DiagnosticsAction) {
    when (action) {
      is DiagnosticsAction.FlagRequest -> performFlag(action)
      is DiagnosticsAction.KeyRequest -> handleKey(action)
      is DiagnosticsAction.KeyedRequest -> performKeyed(action)
    }
  }

  private fun performFlag(action: DiagnosticsAction.FlagRequest) {
    val executed = repository.setSetting(action.key, action.enabled)
    if (!executed) {
      eventsFlow.tryEmit(DiagnosticsEvent.Message("Unknown error"))
      return
    }
    // After a successful write, a key with no message returns here, so nothing is emitted.
    eventsFlow.tryEmit(DiagnosticsEvent.Message(action.key.message() ?: return))
  }

  private fun performKeyed(action: DiagnosticsAction.KeyedRequest) {
    val executed = repository.setSetting(action.key, action.value)
    if (!executed) {
      eventsFlow.tryEmit(DiagnosticsEvent.Message("Unknown error"))
      return
    }
    eventsFlow.tryEmit(DiagnosticsEvent.Message(action.key.message() ?: return))
  }

  private fun handleKey(action: DiagnosticsAction.KeyRequest) {
    when (action.key) {
      DiagnosticsKey.AppSettings -> {
        eventsFlow.tryEmit(DiagnosticsEvent.NavigateTo(Destination.Settings))
      }
      DiagnosticsKey.CreateDeviceStatusDoc -> {
        // emit suspends, so this needs a coroutine. Progress always goes out before the message,
        // and each emit waits for buffer space rather than dropping its event.
        viewModelScope.launch {
          eventsFlow.emit(DiagnosticsEvent.Progress)
          action.key.message()?.let { eventsFlow.emit(DiagnosticsEvent.Message(it)) }
        }
      }
      DiagnosticsKey.ReloadNotifications -> {
        eventsFlow.tryEmit(DiagnosticsEvent.Reload)
      }
      else -> {
        eventsFlow.tryEmit(DiagnosticsEvent.Message("Operation not supported"))
      }
    }
  }

  companion object {
    /**
     * Only three keys have a message; every other key yields null, which callers treat as emitting
     * nothing.
     */
    private fun DiagnosticsKey.message(): String? =
      when (this) {
        DiagnosticsKey.CreateDeviceStatusDoc -> "Creating new DeviceStatus document..."
        DiagnosticsKey.DisableAppLock -> "Please close the app to apply the changes"
        DiagnosticsKey.EnableDebugging -> "Restart the app to see the changes"
        else -> null
      }
  }
}
