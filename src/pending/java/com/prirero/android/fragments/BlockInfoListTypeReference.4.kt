package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo

/**
 * Subclassing keeps the generic list type so Jackson can decode it despite erasure.
 */
class BlockInfoListTypeReference : TypeReference<List<BlockInfo<*, *>>>()
