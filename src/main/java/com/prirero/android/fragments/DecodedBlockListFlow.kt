/*
 * A cold flow: each collect re-collects the nullable-string source through BlockListDecoder,
 * handing it the downstream collector and the list type reference.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DecodedBlockListFlow(
    private val source: Flow<@JvmSuppressWildcards String?>,
    private val reference: TypeReference<List<BlockInfo<*, *>>>
) : Flow<List<BlockInfo<*, *>>> {
    override suspend fun collect(collector: FlowCollector<List<BlockInfo<*, *>>>) {
        source.collect(BlockListDecoder(collector, reference))
    }
}
