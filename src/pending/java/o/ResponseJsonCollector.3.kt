package o

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор, передающий дальше JSON ответа из [DBCachedResponse] и пропускающий ответы без JSON.
 */
class ResponseJsonCollector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<T> {

    /**
     * Null values and null responseJson emit nothing; other types throw ClassCastException.
     */
    override suspend fun emit(value: T) {
        (value as DBCachedResponse?)?.responseJson
            ?.let { collector.emit(it) }
    }
}
