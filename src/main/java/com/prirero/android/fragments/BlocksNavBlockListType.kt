/*
 * Keeps the generic block-list type at runtime for Jackson deserialization.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo

class BlocksNavBlockListType : TypeReference<List<BlockInfo<*, *>>>()
