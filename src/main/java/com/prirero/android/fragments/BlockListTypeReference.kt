/*
 * Captures the generic list-of-BlockInfo type so Jackson can decode it at runtime.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo

internal class BlockListTypeReference : TypeReference<List<BlockInfo<*, *>>>()
