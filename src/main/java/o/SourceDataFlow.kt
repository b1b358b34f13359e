/*
 * Builds a cold flow that emits one value: the loader's dataSource.source converted into T by
 * Jackson's convertValue, without parsing a JSON string.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

inline fun <reified T : Any> SourceDataFlow(loader: SourceLoader, typeReference: TypeReference<T>): Flow<T> = flow {
    emit(ObjectMapperFactory.getObjectMapper().convertValue(loader.dataSource.source, typeReference))
}
