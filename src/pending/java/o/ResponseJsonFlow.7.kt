package o

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns a flow of cached responses into a flow of their JSON bodies.
 */
internal class ResponseJsonFlow(
    private val flow: Flow<DBCachedResponse?>
) : Flow<String> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<String>) {
        // Upstream nulls never reach the collector; each non-null body is emitted as it arrives,
        // in order.
        flow.collect(ResponseJsonCollector<Any?>(collector))
    }
}
