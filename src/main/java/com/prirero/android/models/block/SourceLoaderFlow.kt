/*
 * Builds a cold flow that, on each collection, converts the loader's in-memory source into
 * typeRef's type using the factory's object mapper and emits the result once.
 */
package com.prirero.android.models.block

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.utils.ObjectMapperFactory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun sourceLoaderFlow(sourceLoader: SourceLoader, typeRef: TypeReference<*>): Flow<Any?> =
        flow {
            val deserializeResponse = ObjectMapperFactory.getObjectMapper().convertValue(
                sourceLoader.dataSource.source, typeRef
            )
            emit(deserializeResponse)
        }
