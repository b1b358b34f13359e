/*
 * Parses each JSON string it receives into T with the shared DataSource mapper and typeRef, then
 * passes the result to the wrapped collector.
 */
package com.prirero.android.models.ds

import com.fasterxml.jackson.core.type.TypeReference
import common.DataSource
import kotlinx.coroutines.flow.FlowCollector

internal class LoadDataCollector<T>(
		private val collector: FlowCollector<T>,
		private val typeRef: TypeReference<T>
) : FlowCollector<String> {

	override suspend fun emit(value: String) {
		collector.emit(DataSource.mapper.readValue(value, typeRef))
	}
}
