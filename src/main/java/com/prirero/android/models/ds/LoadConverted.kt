package com.prirero.android.models.ds

import com.fasterxml.jackson.core.type.TypeReference
import common.DataSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Load from remote source given endpoint, converting result into type [T], specified by [typeRef]
 * Emits exactly 1 value to the collector.
 */
suspend inline fun <reified T> FlowCollector<T>.loadConverted(
		ds: DataSource,
		endpoint: String,
		additionalHeaders: Map<String, String>?,
		useResponseCache: Boolean,
		typeRef: TypeReference<T>) {
	// readValue parses the response text into T. If request
	// throws, nothing is emitted and the exception propagates.
	emit(
			DataSource.mapper.readValue(
					ds.doFetch(
							method = "GET",
							url = endpoint,
							headers = additionalHeaders.orEmpty(),
							useCache = useResponseCache),
					typeRef))
}
