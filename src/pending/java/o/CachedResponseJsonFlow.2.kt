package o

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * CachedResponseJsonFlow
 *
 * An extension of [Flow] which supports [DBCachedResponse] type
 *
 * @property flow - an internal [Flow]
 *
 */
class CachedResponseJsonFlow(
    private val flow: Flow<DBCachedResponse?>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Every collect re-collects the source, and rows without JSON never reach the collector.
        flow.collect(CachedResponseJsonCollector(collector))
    }
}
