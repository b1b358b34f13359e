/*
 * Forwards each cached row's JSON text to a string collector, silently dropping null rows and rows
 * without JSON.
 */
package o

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.FlowCollector

class DbResponseJsonCollector(private val collector: FlowCollector<String>)
    : FlowCollector<DBCachedResponse?> {

    override suspend fun emit(value: DBCachedResponse?) {
        value?.responseJson?.let { collector.emit(it) }
    }

}
