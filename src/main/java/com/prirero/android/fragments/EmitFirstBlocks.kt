/*
 * Looks up the cached response for a key and the current event id, turns it into a decoded block
 * list, and hands the collector only the first value. If the source ends without one, the
 * collector gets null.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import datasource.BlockDataSource

suspend fun BlockDataSource.emitFirstBlocks(
    collector: FlowCollector<List<BlockInfo<*, *>>?>,
    cacheKey: String
) {
    val reference: TypeReference<List<BlockInfo<*, *>>> = BlockListTypeReference()
    val responseDao = database.dao()
    // An event that was never set means an empty event id
    val eidPid = try {
        event.appEIDPID
    } catch (e: UninitializedPropertyAccessException) {
        ""
    }
    val initialDataFlow = responseDao.getResponseFlow(cacheKey, 0, eidPid).distinctUntilChanged()
    val responseJsonFlow = ResponseJsonFlow(initialDataFlow)
    val decodedFlowFlow = DecodedBlockListFlow(responseJsonFlow, reference)

    // firstOrNull cancels the upstream after one value, and flowOn runs the database read and
    // decoding on the data source's dispatcher.
    collector.emit(decodedFlowFlow.flowOn(dispatcher).firstOrNull())
}
