/*
 * Each collect call collects the nullable cached-response flow through ResponseJsonCollector,
 * giving a String flow that holds only non-null response JSON.
 */
package o

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ResponseJsonFlow(
    private val upstream: Flow<DBCachedResponse?>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ResponseJsonCollector<DBCachedResponse?>(collector))
    }
}
