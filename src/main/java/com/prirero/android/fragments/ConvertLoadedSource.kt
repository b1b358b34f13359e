/*
 * Converts the loader's in-memory data source into type T with Jackson's convertValue and emits
 * that single result to the receiving collector.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T : Any> FlowCollector<Any>.convertLoadedSource(loader: SourceLoader,
    reference: TypeReference<T>) = emit(ObjectMapperFactory.objectMapper()
    .convertValue(loader.dataSource.source, reference))
