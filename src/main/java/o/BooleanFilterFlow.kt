package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow<Boolean> that filters emissions to only emit true values.
 */
class BooleanFilterFlow(
    private val flow: Flow<Boolean>,
) : Flow<Boolean> {
    /**
     * Each collect subscribes upstream once, filtering false values before they reach collector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(BooleanFilterCollector<Boolean>(collector))
    }
}
