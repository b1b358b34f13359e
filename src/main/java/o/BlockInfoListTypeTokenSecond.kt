package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo

/**
 * BlockInfoListTypeTokenSecond
 *
 * An [TypeReference] for [List] of [BlockInfo]
 *
 */
class BlockInfoListTypeTokenSecond : TypeReference<List<BlockInfo<*, *>>>()
