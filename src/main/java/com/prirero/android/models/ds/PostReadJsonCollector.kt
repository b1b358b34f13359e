/*
 * Collector adapter that casts each value to String, parses it with the shared ApiService mapper
 * into typeRef, and passes the result downstream.
 */
package com.prirero.android.models.ds

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import common.ApiService

class PostReadJsonCollector(
	private val collector: FlowCollector<Any?>,
	private val typeRef: TypeReference<Any>
) : FlowCollector<Any?> {

	override suspend fun emit(value: Any?) {
		val data = ApiService.mapper.readValue(value as String, typeRef)
		collector.emit(data)
	}
}
