package com.prirero.android.spotmanmenu

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.awaitCancellation
import androidx.compose.foundation.MutatorMutex

/**
 * Mutates until the coroutine this function is called in is cancelled
 */
internal suspend fun MutatorMutex.holdUntilCancelled() {
    mutate(
        priority = MutatePriority.PreventUserInput,
    ) {
        // Never returns normally; only cancellation ends this mutation and its block on user
        // input.
        awaitCancellation()
    }
}
