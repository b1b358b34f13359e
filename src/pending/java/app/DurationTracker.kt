/*
 * Holds the latest measured time in a state flow, which starts from Clock.now(), and lets a
 * suspending caller wait for the first finite value split into optional millis and nanos parts.
 * Each measure call updates that flow, which can release a waiting awaitField.
 */
package app

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

class DurationTracker : DurationPartsProvider, IntDispatcher {
    val durations: MutableStateFlow<DurationValue> = MutableStateFlow(DurationValue.of(Clock.now()))

    // Waits for the first value that is not infinite and splits it into its parts.
    override suspend fun awaitField(): DurationParts {
        return durations.mapNotNull { value ->
            val raw = value.raw
            // Infinite values become null, so mapNotNull skips them and first() keeps suspending
            // until a later update.
            if (DurationValue.isInfinite(raw)) return@mapNotNull null
            val timer1: TimerPart =
                if (DurationValue.hasMillis(raw)) TimerPart.Fixed(DurationValue.millis(raw)) else TimerPart.None
            val timer3: TimerPart =
                if (DurationValue.hasNanos(raw)) TimerPart.Fixed(DurationValue.nanos(raw)) else TimerPart.None
            DurationParts(timer1, timer3)
        }.first()
    }

    override fun measure(scope: MeasureScope, constraints: Constraints, time: Long): MeasureResult {
        durations.value = DurationValue.of(time)
        val item: MeasureItem = constraints.measureItem(time)
        return scope.layout(item.width, item.height) { placement ->
            MeasureItem.Placement.place(item, 0, 0)
        }
    }
}
