/*
 * Unwraps cached database rows into their JSON text for the collector downstream.
 */
package o

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.FlowCollector

class ResponseJsonCollector(private val collector: FlowCollector<String?>) : FlowCollector<DBCachedResponse?> {
    override suspend fun emit(value: DBCachedResponse?) {
        // Null rows and rows with null JSON are skipped, not passed on.
        val responseJson: String = value?.responseJson
            ?: return
        collector.emit(responseJson)
    }
}
