/*
 * Stores a received block list on the fragment, then rebuilds the fragment's view from that stored
 * list and the saved bundle.
 */
package com.prirero.android.fragments

import android.os.Bundle
import com.prirero.android.models.block.BlockInfo

internal class BlockListUpdater(private val fragment: BlocksNavFragment, private val bundle: Bundle?) : (List<BlockInfo<*, *>>) -> Unit {
    override fun invoke(p1: List<BlockInfo<*, *>>) {
        fragment.blocks = p1
        fragment.setupView(fragment.blocks, bundle)
    }
}
