package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 *
 * A json decoder, based on concrete [TypeReference]
 *
 * @property flow - an internal [Flow]
 * @property typeReference - a [TypeReference]
 *
 */
class JsonDecodingFlow(
    private val flow: Flow<String?>,
    private val typeReference: TypeReference<*>
): Flow<List<BlockInfo<*, *>>> {

    override suspend fun collect(collector: FlowCollector<List<BlockInfo<*, *>>>) {
        // Nothing ties typeReference to the declared list type, so a different reference yields
        // values of another type.
        flow.collect(JsonDecodingCollector(collector, typeReference))
    }
}
