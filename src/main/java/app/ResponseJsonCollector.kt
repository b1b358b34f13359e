/*
 * Unwraps cached responses, forwarding only their JSON text downstream.
 */
package app

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.FlowCollector

class ResponseJsonCollector(private val collector: FlowCollector<String>) : FlowCollector<DBCachedResponse?> {

    override suspend fun emit(value: DBCachedResponse?) {
        // Null responses or missing JSON emit nothing rather than failing.
        value?.responseJson?.let { responseJson ->
            collector.emit(responseJson)
        }
    }
}
