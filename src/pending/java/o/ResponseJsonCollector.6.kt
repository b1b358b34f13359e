package o

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on the JSON body of each cached response, skipping those without one.
 */
internal class ResponseJsonCollector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Null responses and responses with a null body are dropped, so downstream may receive
        // fewer items.
        val responseJson = (value as DBCachedResponse?)?.responseJson
        if (responseJson != null) {
            collector.emit(responseJson)
        }
    }
}
