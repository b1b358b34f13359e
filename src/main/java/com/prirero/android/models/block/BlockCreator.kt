package com.prirero.android.models.block

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.MissingNode
import com.prirero.android.R
import com.prirero.android.helpers.Themer
import com.prirero.android.utils.RenderValues
import common.TemplateRenderer
import util.AccessibilityHelper

/**
 * Binds one block to its view holder: the holder is made from the block type's layout, the creator
 * is given the block and the holder, then sets up the views, their actions and their theme.
 *
 * @param C the block's content
 * @param A the block's actions: a plain list, or the named actions of MultipleActionBlockData
 * @param H the view holder
 */
abstract class BlockCreator<C : BlockContent?, A, H : BlockCreator.BlockViewHolder> {

    protected lateinit var viewHolder: H

    /** Whether the block is drawn on a card: the theme's "card" directive. */
    @JvmField
    protected var elevated: Boolean = false

    /** Tells accessibility services that a block with actions is a button. */
    @JvmField
    protected val accessibilityClickDelegate: View.AccessibilityDelegate = AccessibilityHelper.clickDelegate()

    var blockInfo: BlockInfo<*, *>? = null
        private set

    fun withUpdatedBlockInfo(blockInfo: BlockInfo<*, *>): BlockCreator<C, A, H> {
        this.blockInfo = blockInfo
        elevated = blockInfo.embeddedBlockData?.blockTheme?.get(BLOCK_THEME_CARD_KEY)?.asBoolean() ?: false
        return this
    }

    fun withViewHolder(viewHolder: BlockViewHolder): BlockCreator<C, A, H> {
        @Suppress("UNCHECKED_CAST")
        this.viewHolder = viewHolder as H
        viewHolder.blockCreator = this
        return this
    }

    @Suppress("UNCHECKED_CAST")
    val blockData: BlockData<C & Any, A>?
        get() = blockInfo?.embeddedBlockData as BlockData<C & Any, A>?

    @Suppress("UNCHECKED_CAST")
    val blockContent: C
        get() = blockData?.content as C

    val actions: A?
        get() = blockData?.actions

    /** The theme directives of the block; an empty node when it has none. */
    val blockDirectives: JsonNode
        get() = blockData?.blockTheme ?: MissingNode.getInstance()

    val viewHeight: BlockInfo.UiInfo.Height
        get() = blockInfo?.uiInfo?.height ?: BlockInfo.UiInfo.Height.SINGLE

    fun isSingleHeightBlock(): Boolean = viewHeight == BlockInfo.UiInfo.Height.SINGLE

    /** A text of the block with its template values filled in; null stays null. */
    fun optionalRender(text: String?): String? =
        text?.let { TemplateRenderer.render(it, RenderValues()) }

    /** Shows the block's title (hidden when there is none) and wires its actions. */
    open fun setupBlockView(): BlockCreator<C, A, H> {
        if (viewHolder.hasTitleView()) {
            val title = optionalRender(blockContent?.titleText)
            viewHolder.titleView.text = title
            viewHolder.titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        setupActions()
        adjustViewHeight()
        return this
    }

    /** Runs the block's actions when it is tapped. */
    protected open fun setupActions(): BlockCreator<C, A, H> = this

    /** A block of more than one row is as tall as that many rows. */
    open fun adjustViewHeight(): BlockCreator<C, A, H> {
        if (!elevated) {
            viewHolder.blockView.layoutParams?.let { params ->
                if (params.height > 0) params.height *= viewHeight.heightMultiplier
            }
        }
        return this
    }

    /** Colours the block and its title from the theme directives. */
    open fun themeBlockView(): BlockCreator<C, A, H> {
        Themer.themeView("view", viewHolder.blockView, blockDirectives, null)
        if (viewHolder.hasTitleView()) Themer.themeText("title", viewHolder.titleView, blockDirectives, null)
        return this
    }

    open class BlockViewHolder(val blockView: ViewGroup) : RecyclerView.ViewHolder(blockView) {

        /** The creator that last bound this holder. */
        var blockCreator: BlockCreator<*, *, *>? = null

        /** The id of the title in the holder's layout. */
        protected open val blockTitleId: Int
            get() = R.id.block_title

        /** The title; layouts without one leave it unset (see hasTitleView). */
        open lateinit var titleView: TextView

        init {
            blockView.findViewById<TextView?>(blockTitleId)?.let { titleView = it }
        }

        fun hasTitleView(): Boolean = ::titleView.isInitialized
    }

    companion object {
        const val BLOCK_THEME_CARD_KEY = "card"
    }
}
