/*
 * Unwraps cached responses into their JSON text for a downstream string collector.
 */
package o

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.FlowCollector

class CachedResponseJsonCollector(
        private val collector: FlowCollector<String>
): FlowCollector<DBCachedResponse?> {
    override suspend fun emit(value: DBCachedResponse?) {
        // Null responses and null JSON are both skipped, so nothing is forwarded for them.
        value?.responseJson?.let {
            collector.emit(it)
        }
    }
}
