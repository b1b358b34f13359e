package o

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that emits only true values.
 */
class BooleanFilterCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    /**
     * False values are dropped, so downstream only ever receives true.
     */
    override suspend fun emit(value: Boolean) {
        if (value) collector.emit(value)
    }
}
