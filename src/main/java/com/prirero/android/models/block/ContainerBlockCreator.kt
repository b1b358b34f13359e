package com.prirero.android.models.block

import android.view.ViewGroup

/** Base of the blocks that hold other blocks (a slider's pages). */
abstract class ContainerBlockCreator<C : BlockContent?, H : BlockCreator.BlockViewHolder> : NewBlockCreator<C, H>() {

    /** The creators of [blocks], each with its view built for [parent] (not added to it), drawn and themed. */
    fun buildNestedBlockCreators(blocks: List<BlockInfo<*, *>>, parent: ViewGroup): List<BlockCreator<*, *, *>> =
        blocks.mapIndexed { i, info ->
            info.newBlockCreator.createNewBlockView(parent, i + 1).setupBlockView().themeBlockView()
        }
}
