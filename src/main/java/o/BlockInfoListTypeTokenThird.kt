/*
 * Gives Jackson the full generic type List<BlockInfo<*, *>> for decoding JSON.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo

/**
 * Subclassing keeps the type argument readable at runtime despite erasure.
 */
class BlockInfoListTypeTokenThird : TypeReference<List<BlockInfo<*, *>>>()
