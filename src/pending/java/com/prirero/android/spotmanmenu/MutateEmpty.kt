package com.prirero.android.spotmanmenu

import androidx.compose.foundation.MutatePriority
import o.ScrollableContainerState

/**
 * Runs an empty mutation with [MutatePriority.PreventUserInput]
 */
internal suspend fun ScrollableContainerState.mutateEmpty() {
    // Cancels any running mutation of equal or lower priority, then finishes at once.
    mutate(
        mutatePriority = MutatePriority.PreventUserInput,
    ) {
    }
}
