package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo

/**
 * Subclassing keeps the full generic List type visible to Jackson despite erasure.
 */
class BlockInfoListTypeReference : TypeReference<List<BlockInfo<*, *>>>()
