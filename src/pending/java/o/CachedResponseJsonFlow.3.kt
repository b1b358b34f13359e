/*
 * On collection, feeds each cached response into CachedResponseJsonCollector, so downstream
 * receives only responseJson strings; null responses and null JSON are skipped.
 */
package o

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms Flow<DBCachedResponse?> to Flow<String> containing Json
 */
class CachedResponseJsonFlow(private val flow: Flow<DBCachedResponse?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(CachedResponseJsonCollector<String>(collector))
    }
}
