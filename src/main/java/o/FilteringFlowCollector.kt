package o

import kotlinx.coroutines.flow.FlowCollector

class FilteringFlowCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    /**
     * Each value is cast to Boolean, so any other T throws ClassCastException.
     */
    override suspend fun emit(value: T) {
        // Only false values are passed on.
        if (!(value as Boolean)) {
            collector.emit(value)
        }
    }
}
