/*
 * Maps a flow of cached rows to their response JSON through ResponseJsonCollector, dropping null
 * rows and rows without JSON.
 */
package o

import com.prirero.android.domain.db.dto.DBCachedResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResponseJsonFlow(
    private val upstream: Flow<DBCachedResponse?>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ResponseJsonCollector(collector))
    }
}
