package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo

/**
 * BlockInfoListTypeTokenFirst
 *
 * An [TypeReference] for [List] of [BlockInfo]
 *
 */
class BlockInfoListTypeTokenFirst : TypeReference<List<BlockInfo<*, *>>>()
