/*
 * Converts the loader's data source object into a Block list with Jackson's convertValue and emits
 * it as a single value.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<List<Block>>.loadSource2(loader: SourceLoader, typeRef: TypeReference<List<Block>>) {
    emit(ObjectMapperFactory.mapper().convertValue(loader.dataSource.source, typeRef))
}
