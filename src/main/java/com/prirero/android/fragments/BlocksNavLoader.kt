package com.prirero.android.fragments

import com.prirero.android.models.block.BlockInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import api.CachedApiClient

internal class BlocksNavLoader constructor(private val description: CachedApiClient, private val id: String) {

    // Falls back to the cached response after the request has failed.
    suspend fun recover( collector: FlowCollector<List<BlockInfo<*, *>>?>,   e: Throwable) {
        // The event is set late; until then the cache key uses an empty id.
        val eidPid = try {
            description.event.appEIDPID
        } catch (notInitialized: UninitializedPropertyAccessException) {
            ""
        }

        val reference = BlocksNavBlockListType()
        val baseFlow = description.database
            .dao()
            .getResponseFlow(id, 0,eidPid).distinctUntilChanged()
        // flowOn runs the query and decoding upstream on description.context.
        val cacheFlow = BlocksNavDecodeFlow( BlocksNavResponseFlow( baseFlow ), reference)
            .flowOn(  description.dispatcher )

        // Only the first cached list is used. If the flow completes with no value, null is
        // emitted, and e is never rethrown.
        collector.emit( cacheFlow.firstOrNull() )
    }
}
