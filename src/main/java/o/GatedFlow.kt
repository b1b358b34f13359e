/*
 * Wraps a Boolean flow, forwarding each value only when a per-value FeatureGate check returns a
 * non-null value.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GatedFlow(private val flow: Flow<Boolean>, private val gate: FeatureGate) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(GatedFlowCollector(collector, gate))
    }
}
