package o

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that passes every value of [upstream] through a [ResponseJsonCollector],
 * which turns it into a String for the downstream collector.
 */
class StringFlowWrapper(
    private val upstream: Flow<*>
) : Flow<String> {

    /**
     * A cold flow: each call to collect collects upstream again, converting every value.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        @Suppress("UNCHECKED_CAST")
        (upstream as Flow<DBCachedResponse?>).collect(ResponseJsonCollector(collector))
    }
}
