package o

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * CachedResponseJsonCollector
 *
 * An extension of [FlowCollector] support [DBCachedResponse] data streaming && unwrapping
 *
 * @property collector - an internal [FlowCollector]
 *
 */
class CachedResponseJsonCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<DBCachedResponse?> {

    override suspend fun emit(value: DBCachedResponse?) {
        // A null response or null responseJson emits nothing; the cast to T is unchecked.
        value?.responseJson?.let { collector.emit(it as T) }
    }
}
