/*
 * Emits one value: the loader's data source object converted into typeRef by the
 * ObjectMapperFactory mapper, with no JSON text read in between.
 */
package com.prirero.android.models.ds

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import com.prirero.android.utils.ObjectMapperFactory

class SourceLoadFlow(
	private val loader: SourceLoader,
	private val typeRef: TypeReference<Any>
) {

	suspend fun collect(collector: FlowCollector<Any?>) {
		val data = ObjectMapperFactory.objectMapper().convertValue(loader.dataSource.source, typeRef)
		collector.emit(data)
	}
}
