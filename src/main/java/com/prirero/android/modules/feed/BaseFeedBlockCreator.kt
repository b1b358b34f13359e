package com.prirero.android.modules.feed

import android.view.View
import android.view.ViewGroup
import com.prirero.android.models.block.BlockContent
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.MultipleActionBlockData
import com.prirero.android.models.block.NewBlockCreator

/**
 * Base of the feed's blocks that hold other blocks (a reply and the replies under it): after the
 * block itself is drawn, [createInnerBlocks] draws the blocks inside it.
 */
abstract class BaseFeedBlockCreator<C : BlockContent?, H : BlockCreator.BlockViewHolder> : NewBlockCreator<C, H>() {

    /** Draws the blocks inside this one. */
    abstract fun createInnerBlocks()

    /** The footer's buttons: the block's left actions. */
    fun getFooterActionList(actions: MultipleActionBlockData<*>.Actions): List<*> = actions.leftActions

    /** The footer shows only when it has buttons. */
    fun showOrHideActionContainer(actions: List<*>, container: ViewGroup) {
        container.visibility = if (actions.isEmpty()) View.GONE else View.VISIBLE
    }

    fun cleanActionsContainer(container: ViewGroup) {
        container.removeAllViews()
    }
}
