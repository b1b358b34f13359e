/*
 * Decodes each JSON string it receives into a typed block list, using the shared object mapper and
 * the given type reference, and then forwards that list to the wrapped collector.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo
import kotlinx.coroutines.flow.FlowCollector
import api.CachedApiClient

internal class BlocksNavDecodeCollector constructor(private val collector: FlowCollector<List<BlockInfo<*, *>>>, private val reference: TypeReference<List<BlockInfo<*, *>>>) : FlowCollector<String> {

    override suspend fun emit(json: String) {

        // If the JSON does not parse, Jackson throws here, so nothing reaches the downstream
        // collector for that string.
        val blocks = CachedApiClient
            .objectMapper()
            .readValue(json, reference)

        collector.emit(blocks)
    }

    }
