package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo

/**
 * Subclassing keeps the generic list element type visible to Jackson at runtime.
 */
class BlockListTypeReference : TypeReference<List<BlockInfo<*, *>>>()
