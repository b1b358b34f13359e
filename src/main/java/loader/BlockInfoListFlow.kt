/*
 * Turns a flow of JSON strings into a flow of decoded block lists, decoding each upstream value
 * only when it is collected.
 */
package loader

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of block lists decoded from the JSON strings of [flow].
 */
class BlockInfoListFlow(
    private val flow: Flow<Any?>,
    private val typeRef: TypeReference<List<BlockInfo<*, *>>>
) : Flow<List<BlockInfo<*, *>>> {
    override suspend fun collect(collector: FlowCollector<List<BlockInfo<*, *>>>) {
        // Each collect call wraps its own collector, so every subscriber decodes the upstream
        // values separately.
        val decoder = JsonDecodingCollector(collector, typeRef)
        flow.collect(decoder)
    }
}
