/*
 * Keeps an IntRange state in step with three provider lambdas. The first value is computed at
 * once, then a snapshot flow recomputes the range whenever state read by the providers changes and
 * writes it back.
 */
package o

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import kotlin.math.max

@Composable
internal fun rememberIntRangeState(
    itemsCountProvider: () -> Int,
    startIndexProvider: () -> Int,
    centralItemIndexProvider: () -> Int
): State<IntRange> {
    val state = remember(itemsCountProvider, startIndexProvider, centralItemIndexProvider) {
        // Reading without observation keeps the composable itself from subscribing to the
        // providers' reads.
        Snapshot.withoutReadObservation {
            mutableStateOf(computeIntRange(itemsCountProvider, startIndexProvider, centralItemIndexProvider))
        }
    }
    // Keyed on the state, the effect restarts whenever remember builds a new one for changed
    // providers.
    LaunchedEffect(state) {
        snapshotFlow {
            computeIntRange(itemsCountProvider, startIndexProvider, centralItemIndexProvider)
        }.collect {
            state.value = it
        }
    }
    return state
}

// Aligns the first value down to a multiple of the second and widens the result by the third on both sides.
private fun computeIntRange(
    itemsCountProvider: () -> Int,
    startIndexProvider: () -> Int,
    centralItemIndexProvider: () -> Int
): IntRange {
    val numberOfFirstItems = itemsCountProvider()
    val centralItemIndex = startIndexProvider()
    val extraItemCount = centralItemIndexProvider()
    // The integer division needs startIndexProvider to be nonzero; with itemsCount 23, startIndex
    // 10 and centralItemIndex 5 the bound is 20 and the range 15 until 35.
    val centralItemIndexLeftBound = numberOfFirstItems / centralItemIndex * centralItemIndex
    val range = max(centralItemIndexLeftBound - extraItemCount, 0) until centralItemIndexLeftBound + centralItemIndex + extraItemCount
    return range
}
