/*
 * Decodes each received JSON string into a block-info list with the factory's JSON mapper, then
 * forwards the decoded value, cast to T, to the wrapped collector.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo
import kotlinx.coroutines.flow.FlowCollector
import com.prirero.android.utils.ObjectMapperFactory as ResponseSource

internal class BlockInfoDecodingCollector<T : Any>(
    private val collector: FlowCollector<T>,
    private val reference: TypeReference<List<BlockInfo<*, *>>>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val decoded = ResponseSource.jsonMapper().readValue(
            value,
            reference,
        ) as T
        collector.emit(decoded)
    }
}
