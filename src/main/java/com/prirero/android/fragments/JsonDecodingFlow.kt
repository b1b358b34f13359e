/*
 * Adapts a flow of nullable JSON strings into decoded block-info lists.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JsonDecodingFlow(
    private val flow: Flow<String?>,
    private val reference: TypeReference<List<BlockInfo<*, *>>>) : Flow<List<BlockInfo<*, *>>> {
  /**
   * Each collect wraps the downstream collector afresh, so every collection re-reads upstream.
   */
  override suspend fun collect(collector: FlowCollector<List<BlockInfo<*, *>>>) =
      flow.collect(JsonDecodingCollector(collector, reference))
}
