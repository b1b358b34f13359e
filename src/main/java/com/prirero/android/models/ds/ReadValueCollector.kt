/*
 * Converts each incoming string into T through DataSource.mapper and typeRef before emitting it; a
 * parse exception is not caught, so nothing reaches the collector.
 */
package com.prirero.android.models.ds

import com.fasterxml.jackson.core.type.TypeReference
import common.DataSource
import kotlinx.coroutines.flow.FlowCollector

internal class ReadValueCollector<T>(
		private val collector: FlowCollector<T>,
		private val typeRef: TypeReference<T>
) : FlowCollector<String> {

	override suspend fun emit(value: String) {
		collector.emit(DataSource.mapper.readValue(value, typeRef))
	}
}
