package o

import kotlinx.coroutines.flow.FlowCollector

class GatedFlowCollector<T>(private val collector: FlowCollector<T>, private val gate: FeatureGate) :
    FlowCollector<T> {
    /**
     * The gate is checked again for each value. Values dropped while the gate is closed are never
     * replayed.
     */
    override suspend fun emit(value: T) {
        // Values are passed on only while the gate's result holds a value.
        if ((FeatureGate.dispatch(arrayOf<Any?>(gate), -1671958863, 1671958863,
                System.currentTimeMillis().toInt()) as GateResult).value != null) {
            collector.emit(value)
        }
    }
}
