/*
 * Fetches block infos with a POST request and emits them to the collector. Both branches find the
 * stored response by url, the header map's hash and the current event id.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import remote.ResponseSource

internal suspend fun FlowCollector<List<BlockInfo<*, *>>>.loadBlocks(
    useCache: Boolean,
    source: ResponseSource,
    url: String,
    headers: Map<String, String?>,
    reference: TypeReference<List<BlockInfo<*, *>>>,
    params: Map<String, String>,
) {
    // Any exception from the fetch becomes null, which sends control to the one-shot cache read
    // below.
    val response: String? =
        @Suppress("UNCHECKED_CAST")
        runCatching { source.doFetch("POST", url, headers as Map<String, Any>, params, useCache = useCache) }
            .getOrNull()

    // With caching on and a successful request, keep observing the cached response;
    // otherwise emit the stored response once, if there is one.
    if (useCache && response != null) {
        val hashCode = headers.hashCode()
        val eventId = source.currentEvent?.let { it.appEIDPID } ?: ""
        val ref = BlockInfoListTypeReference()

        // Repeated identical rows are skipped. The JSON is extracted and then decoded, and the
        // upstream runs on the source's dispatcher.
        BlockInfoDecodingFlow(
            ResponseJsonFlow(
                source.database
                    .dao()
                    .getResponseFlow(
                        url,
                        hashCode,
                        eventId,
                    )
                    .distinctUntilChanged()
            ),
            ref,
        )
            .flowOn(source.dispatcher)
            .let { emitAll(it) }
    } else {
        val eventId = source.currentEvent?.let { it.appEIDPID } ?: ""
        // With no stored row, the function returns without emitting anything.
        val dbCachedResponse = source.database.dao().getResponse(
            url,
            headers.hashCode(),
            eventId,
        ) ?: return

        emit(
            ResponseSource.objectMapper()
                .readValue(dbCachedResponse.responseJson, reference)
        )
    }
}
