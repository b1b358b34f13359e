package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringFlowAdapter(
    private val source: Flow<String>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // A fresh ResponseJsonCollector wraps each collect call, so repeated collections never
        // share one.
        source.collect(ResponseJsonCollector(collector))
    }
}
