/*
 * Runs a POST through ApiService and then gives the collector parsed data from the local response
 * cache, not the network reply itself. Rows are looked up by endpoint, the body's hashCode and an
 * event key that is empty while no event is active. Any thrown request error just becomes null,
 * which selects the single cached read.
 */
package com.prirero.android.models.ds

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import common.ApiService

class PostDataFlow(
	private val cache: Boolean,
	private val service: ApiService,
	private val endpoint: String,
	private val body: Map<*, *>,
	private val typeRef: TypeReference<Any>,
	private val additionalHeaders: Map<*, *>,
) {

	suspend fun collect(collector: FlowCollector<Any?>) {
		val response = try {
			service.doFetch("POST", endpoint, body as Map<String, Any>, additionalHeaders as Map<String, String>, cache)
		} catch (ex: Throwable) {
			null
		}

		// After a successful cached request, follow the stored response; otherwise emit the stored one once.
		if (cache && response != null) {
			val cacheResponseFlow =
				service.database.dao().getResponseFlow(endpoint, body.hashCode(), if (service.hasActiveEvent) service.event.appEIDPID else "")
					.distinctUntilChanged()
			// Keeps emitting a parsed value for each distinct change of the stored row's JSON.
			ReadJsonFlow(ResponseJsonFlow(cacheResponseFlow), ObjectTypeReference())
				.flowOn(service.dispatcher)
				.let { collector.emitAll(it) }
		} else {
			val cached = service.database.dao().getResponse(endpoint, body.hashCode(), if (service.hasActiveEvent) service.event.appEIDPID else "")
			if (cached != null) {
				val data = ApiService.mapper.readValue(cached.responseJson, typeRef)
				collector.emit(data)
			}
		}
	}
}
