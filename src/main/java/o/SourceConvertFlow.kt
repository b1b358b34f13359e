package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that emits the source of the loader's data source, converted with [typeRef].
 *
 * @param T The target type of the conversion.
 * @property loader The `SourceLoader` whose data source is converted.
 * @property typeRef A `TypeReference` for the target type `T`.
 */
internal class SourceConvertFlow<T: Any>(private val loader: SourceLoader, private val typeRef: TypeReference<T>) : Flow<T?> {

    /**
     * Emits exactly one value per collection. The source is read again on every collection, and a
     * null source converts to null.
     */
    override suspend fun collect(collector: FlowCollector<T?>) {
        ObjectMapperFactory.objectMapper().convertValue(loader.dataSource.source, typeRef).let {
            collector.emit(it)
        }
    }
}
