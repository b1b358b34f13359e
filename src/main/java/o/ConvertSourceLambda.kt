/*
 * Emits one value: whatever the loader's data source returns, converted by Jackson's convertValue
 * into the type the given TypeReference names.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.FlowCollector

class ConvertSourceLambda<T> internal constructor(
    private val loader: SourceLoader,
    private val reference: TypeReference<T>
) {
    suspend fun convert(collector: FlowCollector<T>) {
        collector.emit(
            ObjectMapperFactory.objectMapper().convertValue(loader.dataSource.getSource(), reference)
        )
    }
}
