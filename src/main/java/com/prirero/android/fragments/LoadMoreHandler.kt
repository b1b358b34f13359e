/*
 * Runs when a further page of blocks arrives for a blocks list fragment. It clears the loading
 * state and the page parameter, appends the blocks to the fragment's lists and adapter, then calls
 * onDsResult.
 */
package com.prirero.android.fragments

import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.navdoc.BlocksListNavDoc

internal class LoadMoreHandler(
    blocksListNavFragment: BlocksListNavFragment
) : (List<BlockInfo<*, *>>) -> Unit {

    private val fragment: BlocksListNavFragment = blocksListNavFragment

    override fun invoke(loadedBlocks: List<BlockInfo<*, *>>) {
        fragment.adapter.setLoading(false)
        val blocksListNavDoc = fragment.navDoc!! as BlocksListNavDoc
        blocksListNavDoc.dataSource.params.remove("page")

        // A non-null search parameter sends the blocks to searchBlocks, keeping search results
        // apart from the normal list.
        if ((fragment.navDoc!! as BlocksListNavDoc).dataSource.params["search"] != null) {
            fragment.searchBlocks.addAll(loadedBlocks)
        } else {
            fragment.blocks.addAll(loadedBlocks)
        }

        fragment.adapterCollection.addAll(loadedBlocks)
        fragment.adapter.notifyItemRangeInserted(fragment.adapter.itemCount, loadedBlocks.size)

        fragment.onDsResult()
    }
}
