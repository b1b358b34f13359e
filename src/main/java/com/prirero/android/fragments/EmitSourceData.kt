/*
 * Emits the loader's data source as one block-info list. The shared object mapper converts the
 * already-built source object to that type, so no JSON text is parsed here.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<BlockInfo<*, *>>>.emitSourceData(
    loader: SourceLoader,
    reference: TypeReference<List<BlockInfo<*, *>>>,
) {
    emit(
        ObjectMapperFactory.objectMapper().convertValue(
            loader.dataSource.source,
            reference
        )
    )
}
