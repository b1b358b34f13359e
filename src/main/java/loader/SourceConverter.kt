package loader

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the loader's data source converted to the requested type.
 */
suspend fun <T> FlowCollector<T>.emitConvertedSource(
    loader: SourceLoader,
    typeRef: TypeReference<T>
) {
    // A source that does not fit typeRef makes convertValue throw instead of emitting.
    ObjectMapperFactory.getObjectMapper().convertValue(loader.dataSource.source, typeRef)
        .also { emit(it) }
}
