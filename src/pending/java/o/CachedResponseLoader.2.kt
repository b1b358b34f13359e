package o

import com.prirero.android.models.block.BlockInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn

internal class CachedResponseLoader(
    private val source: CachedResponseRepository,
    private val cacheKey: String
) {

    /**
     * Emits exactly one value: the first result of the decoding flow, or null if it completes
     * empty.
     */
    suspend operator fun invoke(collector: FlowCollector<List<BlockInfo<*, *>>?>, e: Throwable) {
        // The event is a late-initialized property; until it is set, an empty id is used
        val event = try {
            source.event
        } catch (notSet: UninitializedPropertyAccessException) {
            null
        }
        // A null event also falls back to the empty id.
        val eid = if (event != null) event.appEIDPID else ""

        collector.emit(
            BlockInfoListDecodingFlow(
                responseDataFlow = ResponseJsonFlow(
                    upstream = source.database.dao().getResponseFlow(cacheKey, 0, eid).distinctUntilChanged()
                ),
                typeReference = BlockInfoListTypeToken()
            ).flowOn(source.dispatcher).firstOrNull()
        )
    }
}
