package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow<Boolean> that only emits true values.
 */
class TrueOnlyFlow(
    private val flow: Flow<Boolean>,
) : Flow<Boolean> {
    /**
     * Each collect subscribes upstream once, forwarding only true values.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(TrueOnlyCollector<Boolean>(collector))
    }
}
