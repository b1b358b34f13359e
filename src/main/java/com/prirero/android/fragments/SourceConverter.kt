/*
 * Emits one value: the loader's data source converted into the type described by reference with
 * the shared object mapper.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.convertSource(
  loader: SourceLoader,
  reference: TypeReference<Any>
) {
  emit(ObjectMapperFactory.mapper().convertValue(loader.dataSource.source, reference))
}
