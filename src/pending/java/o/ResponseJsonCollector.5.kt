package o

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.FlowCollector

// Forwards the JSON of each cached response, skipping missing responses and missing JSON.
class ResponseJsonCollector<T>(private val collector: FlowCollector<String>) : FlowCollector<T?> {
    /**
     * A non-null value of any other type throws ClassCastException here.
     */
    override suspend fun emit(value: T?) {
        (value as DBCachedResponse?)?.responseJson?.also { collector.emit(it) }
    }
}
