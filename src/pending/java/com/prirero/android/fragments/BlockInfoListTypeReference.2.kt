package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo

/**
 * Subclassing TypeReference keeps the generic List element type visible to Jackson at runtime.
 */
internal class BlockInfoListTypeReference : TypeReference<List<BlockInfo<*, *>>>()
