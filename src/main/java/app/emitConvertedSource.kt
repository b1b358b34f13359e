/*
 * Emits the loader's data source converted to the requested type through the factory's mapper.
 */
package app

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Any?>.emitConvertedSource(sourceLoader: SourceLoader, typeRef: TypeReference<Any?>) {
    // convertValue maps objects in memory without parsing text.
    emit(ObjectMapperFactory.mapper().convertValue(sourceLoader.dataSource.source, typeRef))
}
