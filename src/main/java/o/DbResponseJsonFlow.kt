/*
 * Presents a flow of cached rows as a flow of JSON strings; each collection wraps the downstream
 * collector so nulls are filtered out.
 */
package o

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DbResponseJsonFlow(private val flow: Flow<DBCachedResponse?>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(DbResponseJsonCollector(collector))
    }

}
