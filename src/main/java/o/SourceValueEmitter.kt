/*
 * Converts the loader's data source object into the type given by the reference with Jackson's
 * convertValue. It emits the result as one flow value.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.FlowCollector

class SourceValueEmitter(
    private val loader: SourceLoader,
    private val reference: TypeReference<Any>) {

    suspend fun FlowCollector<Any?>.run() {
        val om = ObjectMapperFactory.objectMapper()
        val value = om.convertValue(loader.dataSource.source, reference)
        emit(value)
    }

}
