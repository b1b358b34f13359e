package com.prirero.android.fragments

import com.prirero.android.models.block.BlockInfo

/** A block of a screen's block list, as the block loads decode it. */
typealias Block = BlockInfo<*, *>
