/*
 * Wraps a Boolean flow so its collectors receive only false values; true values are dropped.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteringFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(FilteringFlowCollector(collector))
    }
}
