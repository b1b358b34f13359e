/*
 * Wraps a flow of JSON strings as a cold flow of decoded block lists. Each collect call collects
 * the upstream flow again, and a BlocksNavDecodeCollector parses every string.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BlocksNavDecodeFlow constructor(private val flow: Flow<String>,
                                      private val reference: TypeReference<List<BlockInfo<*, *>>>
) : Flow<List<BlockInfo<*, *>>> {
    override suspend fun collect( rawCollector: FlowCollector<List<BlockInfo<*, *>>>) {
        flow.collect( BlocksNavDecodeCollector(rawCollector, reference) )
    }
}
