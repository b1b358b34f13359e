/*
 * Cold flow that maps cached responses from its source to their JSON strings.
 */
package app

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResponseJsonFlow constructor(private val source: Flow<DBCachedResponse?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collection re-collects the source.
        source.collect(ResponseJsonCollector(collector))
    }
}
