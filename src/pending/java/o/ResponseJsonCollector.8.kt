package o

import com.prirero.android.domain.db.dto.DBCachedResponse

import kotlinx.coroutines.flow.FlowCollector

class ResponseJsonCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<Any?> {
    // Passes on the JSON of each cached response, skipping missing ones
    override suspend fun emit(value: Any?) {
        (value as DBCachedResponse?)?.responseJson?.let {
            // Rows without JSON are dropped, so downstream may see fewer items than upstream.
            collector.emit(it)
        }
    }
}
