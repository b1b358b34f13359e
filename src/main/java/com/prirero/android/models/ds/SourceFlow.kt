/*
 * When collected, converts the loader's data source object to the requested type with the
 * factory's mapper and emits it once.
 */
package com.prirero.android.models.ds

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// -- Source --

internal fun sourceFlow(
    loader: SourceLoader,
    typeRef: TypeReference<Any?>,
): Flow<Any?> = flow {
    val mapper = ObjectMapperFactory.mapper()
    // Incompatible source data makes convertValue throw IllegalArgumentException.
    emit(mapper.convertValue(loader.dataSource.source, typeRef))
}
