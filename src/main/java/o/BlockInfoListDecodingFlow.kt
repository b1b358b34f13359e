package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Parses each cached response JSON string of [responseDataFlow] into a block info list with [typeReference].
 */
internal class BlockInfoListDecodingFlow(
    private val responseDataFlow: Flow<String>,
    private val typeReference: TypeReference<*>
) : Flow<List<BlockInfo<*, *>>> {
    override suspend fun collect(collector: FlowCollector<List<BlockInfo<*, *>>>) {
        responseDataFlow.collect(JsonParsingCollector(collector, typeReference))
    }
}
