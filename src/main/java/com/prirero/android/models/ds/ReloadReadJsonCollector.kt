/*
 * Parses each upstream JSON string with ApiService's shared mapper into typeRef and emits the
 * result; parse errors propagate to the collecting coroutine.
 */
package com.prirero.android.models.ds

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import common.ApiService

class ReloadReadJsonCollector(
	private val collector: FlowCollector<Any?>,
	private val typeRef: TypeReference<Any>
) : FlowCollector<String> {

	override suspend fun emit(value: String) {
		val data = ApiService.mapper.readValue(value, typeRef)
		collector.emit(data)
	}
}
