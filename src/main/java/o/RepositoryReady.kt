/*
 * Keeps a MutableState holding the key of the first qualifying viewport item. collectSuggestions
 * recomputes inside snapshotFlow, rerunning whenever snapshot state it read changes, and writes
 * each distinct result until its coroutine is cancelled.
 */
package o

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow as observeAsFlow
import common.PlaybackRepository as Repository
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Returns the repository's playback paused flag; a missing repository, playback or flag raises the
 * setup error.
 */
fun isRepositoryReady() = Repository.current()?.playback?.isPaused
    ?: error("You have to setup the repository before accessing it using setup(context) method.")

suspend fun collectSuggestions(configProvider: ConfigProvider, state: MutableState<String?>, names: List<String>) {
    observeAsFlow {
        if (!configProvider.featureFlags.isEnabled() && !isRepositoryReady()) {
            val items = configProvider.viewportState.snapshot().items()
            val viewport = configProvider.viewportState.snapshot()
            val margins = items.toMutableList()
            if (margins.isNotEmpty()) {
                val endMargin = margins.last()
                // Example: an end item with left 100 and right 200 scores 255, which is above 200
                // for a 100 by 100 viewport, so it is dropped.
                if ((
                    endMargin.left() + endMargin.right()
                    ) * 0.85 > viewport.width() + viewport.height()
                ) {
                    margins.removeLast()
                }

                val startMargin = margins.firstOrNull()
                if (
                    startMargin != null && startMargin.left() * 0.85 < viewport.height()
                ) {
                    margins.removeFirst()
                }

                // Yields null when no remaining item's key is in names or the key isn't a String.
                margins.firstOrNull { names.contains(it.key()) }?.key() as? String
            } else {
                state.value
            }
        } else {
            state.value
        }
    }.distinctUntilChanged().collect { state.value = it }
}
