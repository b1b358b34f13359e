/*
 * Exposes a string flow as a flow of decoded BlockInfo lists, re-collecting the source on every
 * collect.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.prirero.android.fragments.BlockDecodingCollector as JsonDecodingCollector

internal class DecodedBlocksFlow(
    private val flow: Flow<@JvmSuppressWildcards String>,
    private val reference: TypeReference<List<BlockInfo<*, *>>>
) : Flow<List<BlockInfo<*, *>>> {

    override suspend fun collect(collector: FlowCollector<List<BlockInfo<*, *>>>) {
        // This name resolves through the import alias to BlockDecodingCollector, not to the
        // same-package JsonDecodingCollector class.
        flow.collect(JsonDecodingCollector(collector, reference))
    }
}
