/*
 * Runs a mutation that holds the mutator mutex only momentarily.
 */
package com.prirero.android.spotmanmenu

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex

/**
 * Runs an empty mutation with [MutatePriority.PreventUserInput]
 */
internal suspend fun MutatorMutex.mutateEmpty() {
    // Starting this cancels any running mutation of equal or lower priority, such as
    // holdUntilCancelled.
    mutate(
        priority = MutatePriority.PreventUserInput,
    ) {
    }
}
