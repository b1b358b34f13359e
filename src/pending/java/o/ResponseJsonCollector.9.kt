/*
 * Adapts a String collector so that each upstream cached response is passed on as its
 * responseJson, skipping nulls.
 */
package o

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.FlowCollector

class ResponseJsonCollector<in T : Any?>(private val collector: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The unchecked cast throws for any non-null value that is not a DBCachedResponse.
        value as DBCachedResponse?

        val json = value?.responseJson

        if (json != null) {
            collector.emit(json)
        }
    }
}
