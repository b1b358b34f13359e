/*
 * Emits the loader's data source converted into the requested type by the factory's object mapper,
 * in one value per collection, without parsing any text.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.FlowCollector

class SourceLoaderFlow(
    private val loader: SourceLoader,
    private val responseType: TypeReference<*>,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(
            ObjectMapperFactory.objectMapper().convertValue(loader.dataSource.source, responseType)
        )
    }
}
