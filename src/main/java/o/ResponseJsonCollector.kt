/*
 * Unwraps each cached database response to its responseJson string for the downstream collector.
 */
package o

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.FlowCollector

class ResponseJsonCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<DBCachedResponse?> {

    override suspend fun emit(value: DBCachedResponse?) {
        // Null rows and rows without JSON are skipped rather than emitted.
        value?.responseJson?.also { json ->
            collector.emit(json)
        }
    }
}
