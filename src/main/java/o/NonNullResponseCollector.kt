/*
 * Passes each cached row's response JSON downstream, dropping null rows and rows whose JSON is
 * null, so only strings arrive.
 */
package o

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.FlowCollector

public class NonNullResponseCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<DBCachedResponse?> {
    override suspend fun emit(value: DBCachedResponse?) {
        val value = value?.responseJson
        if (value != null)
            collector.emit(value)
    }
}
