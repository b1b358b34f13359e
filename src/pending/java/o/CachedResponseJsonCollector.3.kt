package o

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the JSON of a cached response, skipping responses without one
 */
internal class CachedResponseJsonCollector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<DBCachedResponse?> {
    override suspend fun emit(response: DBCachedResponse?) {
        // A null yields no emission, so downstream sees only present JSON strings.
        val json = response?.responseJson ?: return
        collector.emit(json)
    }
}
