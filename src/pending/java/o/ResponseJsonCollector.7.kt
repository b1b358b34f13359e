/*
 * Turns cached rows into their JSON strings, skipping null rows and rows that have no JSON.
 */
package o

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.FlowCollector

class ResponseJsonCollector<T>(
    private val collector: FlowCollector<String>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as DBCachedResponse?)?.responseJson?.let { collector.emit(it) }
    }
}
