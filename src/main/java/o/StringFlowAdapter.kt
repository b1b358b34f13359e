/*
 * Turns a flow of nullable cached responses into a string flow by wrapping the downstream
 * collector.
 */
package o

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringFlowAdapter(
    private val source: Flow<DBCachedResponse?>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ResponseJsonCollector(collector))
    }
}
