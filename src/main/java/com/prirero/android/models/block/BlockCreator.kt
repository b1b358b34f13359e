package com.prirero.android.models.block

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.MissingNode
import com.prirero.android.R
import com.prirero.android.appreload.AppReloadFilter
import com.prirero.android.appreload.BaseAppReloadReceiver
import com.prirero.android.appreload.receivers.SimpleAppReloadReceiver
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.utils.ObjectMapperFactory
import app.Injection
import common.AppServices
import common.ErrorLogger
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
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

    lateinit var viewHolder: H
        protected set

    /** Listens for the block's data source reload triggers while registered. */
    private var reloadReceiver: BaseAppReloadReceiver? = null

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
    open val blockData: BlockData<C & Any, A>?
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

    /** The values the block's texts are filled with. */
    val renderValues: RenderValues
        get() = RenderValues()

    /** The key the block's input (what the participant entered or picked) is kept under: the block's id. */
    val blockInputKey: String?
        get() = blockInfo?.id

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
                if (viewHolder.singleRowHeight < 0) viewHolder.singleRowHeight = params.height
                if (viewHolder.singleRowHeight > 0) params.height = viewHolder.singleRowHeight * viewHeight.heightMultiplier
            }
        }
        return this
    }

    /** Builds the block's view for its type inside [parent] (not added to it), with [viewId] as its id. */
    fun createNewBlockView(parent: ViewGroup, viewId: Int): BlockCreator<C, A, H> {
        val holder = blockInfo?.blockType?.createBlockViewHolder(parent, elevated) ?: return this
        holder.blockView.id = viewId
        return withViewHolder(holder)
    }

    /** Told when the block comes into view. */
    open fun onBlockVisible() {
    }

    /** Told when the block goes out of view. */
    open fun onBlockHidden() {
    }

    /** What the block keeps when its screen is recreated (what the participant picked, ...); see [restoreFromBundle]. */
    open fun getBundleToRestore(): Bundle = Bundle()

    open fun restoreFromBundle(bundle: Bundle) {
    }

    /** The theme directives of the screen the block is on. */
    var navThemeDirectives: JsonNode = MissingNode.getInstance()
        private set

    fun withNavThemeDirectives(directives: JsonNode?): BlockCreator<C, A, H> {
        navThemeDirectives = directives ?: MissingNode.getInstance()
        return this
    }

    /** Whether this creator draws [blockInfo] (the same block, by id when it has one). */
    fun isFromBlockInfo(blockInfo: BlockInfo<*, *>): Boolean =
        this.blockInfo === blockInfo || (blockInfo.id != null && blockInfo.id == this.blockInfo?.id)

    /**
     * Reads the block's data from its data source, when it has one, into the block; then tells
     * [listener]. A block without a data source has its data already.
     */
    fun loadLazyBlockData(listener: BlockDataLoadedListener) {
        val info = blockInfo
        val dataSource = info?.dataSource
        if (dataSource == null) {
            listener.onBlockDataLoaded()
            return
        }
        Injection.appScope.launch {
            SourceLoader.forDataSource(dataSource).load<Any?>()
                .catch { ErrorLogger.log(it) }
                .collect { data ->
                    val read = ObjectMapperFactory.mapper().convertValue(
                        mapOf("id" to info.id, "type" to info.type, "embedded_block_data" to data), BlockInfo::class.java
                    )
                    @Suppress("UNCHECKED_CAST")
                    (info as BlockInfo<BlockContent, BlockData<BlockContent, *>>).embeddedBlockData =
                        read.embeddedBlockData as BlockData<BlockContent, *>?
                    withUpdatedBlockInfo(info)
                    listener.onBlockDataLoaded()
                }
        }
    }

    /** Reloads the block's data and redraws it when one of its data source's reload triggers fires. */
    fun registerReloadTriggers(): BlockCreator<C, A, H> {
        val triggers = blockInfo?.dataSource?.reloadTriggers ?: return this
        unregisterFromChanges()
        val receiver = object : SimpleAppReloadReceiver() {
            override fun onReloadTriggered() {
                loadLazyBlockData { setupBlockView().themeBlockView() }
            }
        }
        AppServices.broadcastManager().registerReceiver(receiver, AppReloadFilter(triggers))
        reloadReceiver = receiver
        return this
    }

    /** Stops listening for reload triggers (the holder is recycled or the block is gone). */
    open fun unregisterFromChanges() {
        reloadReceiver?.let { AppServices.broadcastManager().unregisterReceiver(it) }
        reloadReceiver = null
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

        /** The layout's height of one row, taken the first time the holder is set up; -1 until then. */
        internal var singleRowHeight: Int = -1

        /** The id of the title in the holder's layout. */
        protected open val blockTitleId: Int
            get() = R.id.block_title

        /** The title; layouts without one leave it unset (see hasTitleView). */
        open lateinit var titleView: TextView

        init {
            blockView.findViewById<TextView?>(blockTitleId)?.let { titleView = it }
        }

        fun hasTitleView(): Boolean = ::titleView.isInitialized

        /** Told when the list takes the holder back to show another block in it. */
        open fun onViewRecycled() {
        }

        /** What the participant entered or picked in the block; null for blocks that take no input. */
        open val inputValue: Any?
            get() = null
    }

    /** Told when the block's data is there to be drawn. */
    fun interface BlockDataLoadedListener {
        fun onBlockDataLoaded()
    }

    companion object {
        const val BLOCK_THEME_CARD_KEY = "card"
    }
}
