package com.prirero.android.spotmanmenu

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.awaitCancellation
import o.ScrollableContainerState

/**
 * Mutates until the coroutine this function is called in is cancelled
 */
internal suspend fun ScrollableContainerState.holdUntilCancelled() {
    mutate(
        mutatePriority = MutatePriority.PreventUserInput,
    ) {
        // Never returns normally; only cancellation ends this mutation and its block on user
        // input.
        awaitCancellation()
    }
}
