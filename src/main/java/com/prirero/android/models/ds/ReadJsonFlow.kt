/*
 * Flow wrapper that parses each JSON string from the upstream flow into typeRef, via
 * ReloadReadJsonCollector, before handing it downstream.
 */
package com.prirero.android.models.ds

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadJsonFlow(
	private val flow: Flow<String>,
	private val typeRef: TypeReference<Any>
) : Flow<Any?> {

	override suspend fun collect(collector: FlowCollector<Any?>) {
		flow.collect(ReloadReadJsonCollector(collector, typeRef))
	}
}
