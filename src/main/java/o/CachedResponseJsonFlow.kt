/*
 * Turns a flow of nullable cached responses into a flow of their JSON strings; null entries emit
 * nothing, so the output can hold fewer items.
 */
package o

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CachedResponseJsonFlow(
        private val source: Flow<DBCachedResponse?>
): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(CachedResponseJsonCollector(collector))
    }
}
