package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo

/**
 * Jackson [TypeReference] for a `List<BlockInfo>`.
 */
internal class BlockInfoListTypeRef: TypeReference<List<BlockInfo<*, *>?>>()
