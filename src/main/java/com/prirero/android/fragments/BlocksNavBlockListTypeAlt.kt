/*
 * A second runtime type token for the same BlockInfo list, for Jackson parsing.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo

class BlocksNavBlockListTypeAlt : TypeReference<List<BlockInfo<*, *>>>()
