package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo

/**
 * Jackson [TypeReference] for a single [BlockInfo].
 */
internal class BlockInfoTypeRef: TypeReference<BlockInfo<*, *>>()
