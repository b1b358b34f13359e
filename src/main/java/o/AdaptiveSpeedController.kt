/*
 * Turns vertical touch drags in a nested scroll chain into changes of the controller's position
 * while flag is set and state is false. Upward drags are taken before the child scrolls and
 * downward leftovers after it, both through adjust, and onPreFling ends the gesture.
 */
package o

import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

internal class AdaptiveSpeedController(
    val notification: PullRefreshController,
    private val scope: CoroutineScope,
    private val onSkip: () -> Unit
) : NestedScrollConnection {

    var flag = false
    var threshold = 0f

    override fun onPreScroll(currentSpeed: Offset, device: NestedScrollSource): Offset {
        if (!flag) return Offset.Zero
        if (notification.state.value) return Offset.Zero
        if (device != NestedScrollSource.Drag) return Offset.Zero
        // Only upward movement is intercepted here, before the child sees it.
        if (!(currentSpeed.y < 0f)) return Offset.Zero
        return adjust(currentSpeed)
    }

    override fun onPostScroll(scrollRangeStart: Offset, scrollRangeEnd: Offset, device: NestedScrollSource): Offset {
        if (!flag) return Offset.Zero
        if (notification.state.value) return Offset.Zero
        if (device != NestedScrollSource.Drag) return Offset.Zero
        // Downward movement is taken only from what the child left unconsumed.
        if (!(scrollRangeEnd.y > 0f)) return Offset.Zero
        return adjust(scrollRangeEnd)
    }

    private fun adjust(currentSpeed: Offset): Offset {
        notification.flagState.value = true

        // The drag moves the position by half of its distance; the consumed part is scaled back up.
        val new = (currentSpeed.y * 0.5f + notification.position.value).coerceAtLeast(0f)
        // Example: position 10 and drag -30 give new 0 and delta -10, so -20 is reported consumed
        // and -10 passes on.
        val delta = new - notification.position.value
        return if (abs(delta) >= 0.5f) {
            // The move runs later on scope with UserInput priority; the returned offset does not
            // wait for it.
            scope.launch {
                notification.impl.mutate(MutatePriority.UserInput) {
                    notification.adjustBy(delta)
                }
            }
            Offset(0f, delta / 0.5f)
        } else Offset.Zero
    }

    override suspend fun onPreFling(scrollRangeStart: Velocity): Velocity {
        // The threshold is checked against the position when the fling starts; flagState is
        // cleared either way and no velocity is consumed.
        if (!notification.state.value && notification.position.value >= threshold) onSkip()
        notification.flagState.value = false
        return Velocity.Zero
    }
}
