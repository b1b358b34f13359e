/*
 * Performs a GET request for the block list and emits the decoded result to the collector it is
 * given.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo
import kotlinx.coroutines.flow.FlowCollector
import api.CachedApiClient

internal class BlocksNavRemoteSource constructor(private val description: CachedApiClient, private val url: String, private val params: Map<*, *>, private val flag: Boolean, private val reference: TypeReference<List<BlockInfo<*, *>>>) {
    suspend fun emitBlocks(collector: FlowCollector<List<BlockInfo<*, *>>?>) {
        // Headers are always empty, and the flag decides whether doFetch may use its cache. The
        // params map is cast unchecked to String keys.
        val response = description.doFetch("GET", url, params = params as Map<String, Any>, headers = emptyMap(), useCache = flag)

        // readValue parses the returned JSON text into the typed block list.
        val blocks = CachedApiClient
            .objectMapper()
            .readValue(response, reference)

        // Each call emits exactly one list. A fetch or parse exception stops the call before it
        // reaches this emit.
        collector.emit(blocks)
    }

}
