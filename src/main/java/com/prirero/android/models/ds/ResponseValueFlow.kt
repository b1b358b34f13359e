package com.prirero.android.models.ds

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Parses each JSON string of [flow] into [T] (emitFirstResponse's stored answers). */
internal class ResponseValueFlow<T>(
	private val flow: Flow<String>,
	private val typeRef: TypeReference<T>
) : Flow<T> {

	override suspend fun collect(collector: FlowCollector<T>) {
		flow.collect(ReadValueCollector(collector, typeRef))
	}
}
