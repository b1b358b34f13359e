package com.prirero.android.models.block

import app.Injection

/**
 * Base of the blocks whose actions are named (MultipleActionBlockData): a tap on the block runs
 * its block action.
 */
abstract class NewBlockCreator<C : BlockContent?, H : BlockCreator.BlockViewHolder> :
    BlockCreator<C, MultipleActionBlockData<C & Any>.Actions, H>() {

    override fun setupActions(): BlockCreator<C, MultipleActionBlockData<C & Any>.Actions, H> {
        val blockAction = actions?.blockAction
        if (blockAction != null) {
            viewHolder.blockView.setOnClickListener {
                Injection.appScriptsExecutor.executeAppScript(blockAction)
            }
        }
        return this
    }
}
